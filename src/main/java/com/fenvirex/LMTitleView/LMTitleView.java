/*
 * Lays out the title bar in code: a left slot holding either an image or a text, a title centred
 * in the bar, and a right slot holding a text, each slot at least 48 dp wide. The colours are read
 * from AppConfig once, in the constructor, so a later change to AppConfig leaves bars already
 * built unchanged. Screens fill the texts, image and click listeners through the setters, and
 * listeners go on the slots rather than their children.
 */
package com.fenvirex.LMTitleView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.config.AppConfig;

/**
 * Title bar of every screen: a left button (image or text), the title, and a right text button.
 * Its colours are AppConfig's when MainActivity has set them.
 */
public class LMTitleView extends RelativeLayout {
	public RelativeLayout leftRelativeLayout;
	public ImageView leftImageView;
	public TextView leftTextView;
	public TextView titleTextView;
	public RelativeLayout rightRelativeLayout;
	public TextView rightTextView;

	public LMTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		AppConfig config = AppConfig.getInstance();
		// Null colours, as before AppConfig is initialised, fall back to white and dark grey; a
		// non-null string that isn't a colour makes Color.parseColor throw.
		setBackgroundColor(Color.parseColor(config.titleBackgroundColor == null ? "#ffffff" : config.titleBackgroundColor));
		int titleColor = Color.parseColor(config.titleTextColor == null ? "#4a4a4a" : config.titleTextColor);
		int buttonColor = Color.parseColor(config.titleButtonTextColor == null ? "#4a4a4a" : config.titleButtonTextColor);
		// 48 dp in pixels, e.g. 144 px at density 3: the minimum width of both slots, with the
		// left image half of it, 72 px square.
		int side = (int) (48 * getResources().getDisplayMetrics().density);

		leftRelativeLayout = new RelativeLayout(context);
		leftImageView = new ImageView(context);
		// Both left children start hidden; only one of the left setters shows one.
		leftImageView.setVisibility(GONE);
		leftTextView = new TextView(context);
		leftTextView.setTextColor(buttonColor);
		leftTextView.setVisibility(GONE);
		leftRelativeLayout.addView(leftImageView, centered(side / 2, side / 2));
		leftRelativeLayout.addView(leftTextView, centered(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		left.addRule(ALIGN_PARENT_LEFT);
		leftRelativeLayout.setMinimumWidth(side);
		addView(leftRelativeLayout, left);

		titleTextView = new TextView(context);
		titleTextView.setTextColor(titleColor);
		titleTextView.setTextSize(18);
		titleTextView.setGravity(Gravity.CENTER);
		// Centred in the whole bar, not between the slots, so a long title can run under them.
		addView(titleTextView, centered(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		rightRelativeLayout = new RelativeLayout(context);
		rightTextView = new TextView(context);
		rightTextView.setTextColor(buttonColor);
		rightRelativeLayout.addView(rightTextView, centered(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		LayoutParams right = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		right.addRule(ALIGN_PARENT_RIGHT);
		rightRelativeLayout.setMinimumWidth(side);
		addView(rightRelativeLayout, right);
	}

	/**
	 * Centres a child of the given size inside its RelativeLayout parent.
	 */
	private static LayoutParams centered(int width, int height) {
		LayoutParams params = new LayoutParams(width, height);
		params.addRule(CENTER_IN_PARENT);
		return params;
	}

	public void setTitleName(String name) {
		titleTextView.setText(name);
	}

	public void setLeftImageViewImage(int resId) {
		leftImageView.setImageResource(resId);
		leftImageView.setVisibility(VISIBLE);
		// Showing the image hides the text, and setLeftTextViewName does the reverse, so at most
		// one of them shows.
		leftTextView.setVisibility(GONE);
	}

	public void setLeftTextViewName(String name) {
		leftTextView.setText(name);
		leftTextView.setVisibility(VISIBLE);
		leftImageView.setVisibility(GONE);
	}

	public void setLeftRelativeLayoutClick(View.OnClickListener listener) {
		// The listener is on the slot, so a tap anywhere in it counts, not only on the image or
		// text.
		leftRelativeLayout.setOnClickListener(listener);
	}

	public void setRightTextViewName(String name) {
		rightTextView.setText(name);
	}

	public void setRightRelativeLayoutClick(View.OnClickListener listener) {
		rightRelativeLayout.setOnClickListener(listener);
	}
}
