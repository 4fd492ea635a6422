/*
 * Extends ViewFlipper to show one full-size image per advertisement URL. Next pages slide in with
 * the left animations and previous pages with the right ones. Each manual page change restarts
 * auto flipping and reports the new child index to one listener, which AdvertisementView uses to
 * move the indicator dots. setImageUrl fills in the pages and starts flipping when there is more
 * than one.
 */
package com.fenvirex.AdvertisementView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import app.imagecache.ImageDisplayer;

import com.jalnelia.crossborder.R;

import org.json.JSONArray;
import org.json.JSONException;

public class AdvertisementViewFlipper extends ViewFlipper {
	public Context context;
	public Animation leftInAnimation;
	public Animation leftOutAnimation;
	public Animation rightInAnimation;
	public Animation rightOutAnimation;
	/**
	 * Read only in the constructor, which turns it into 5000 milliseconds; assigning it later does
	 * not change the interval by itself.
	 */
	public int flipIntervalSeconds = 5;//幻灯片播放间隔
	public OnDisplayChangedListener listener;

	public AdvertisementViewFlipper(Context context, AttributeSet attr)
	{
		super(context, attr);
		this.context = context;

		leftInAnimation = AnimationUtils.loadAnimation(context, R.anim.advertisement_view_left_in);
		leftOutAnimation = AnimationUtils.loadAnimation(context, R.anim.advertisement_view_left_out);
		rightInAnimation = AnimationUtils.loadAnimation(context, R.anim.advertisement_view_right_in);
		rightOutAnimation = AnimationUtils.loadAnimation(context, R.anim.advertisement_view_right_out);
		int millisecond = flipIntervalSeconds*1000;
		setFlipInterval(millisecond);
	}

	@Override
	public void showNext(){
		setInAnimation(leftInAnimation);
		setOutAnimation(leftOutAnimation);
		super.showNext();
		startAutoFlipping();
		// The listener runs after super.showNext, so getDisplayedChild already returns the new
		// page.
		if(listener!=null)
		{
			listener.onChanged(getDisplayedChild());
		}
	}

	@Override
	public void showPrevious(){
		setInAnimation(rightInAnimation);
		setOutAnimation(rightOutAnimation);
		super.showPrevious();
		startAutoFlipping();
		if(listener!=null)
		{
			listener.onChanged(getDisplayedChild());
		}
	}

	public void startAutoFlipping(){
		// Setting auto start first makes the check below pass. The isFlipping test keeps a timer
		// that is already running from being started again.
		this.setAutoStart(true);
		if (isAutoStart() && !isFlipping()){
			startFlipping();
		}
	}

	@Override
	public int getDisplayedChild(){
		return super.getDisplayedChild();
	}

	public void setImageUrl(JSONArray imageUrls) {
		// Old pages are removed first, so each call replaces the whole set. An entry whose get
		// throws is skipped, and the rest still load.
		this.removeAllViews();
		String temp;
		ImageView imageView;
		for (int n = 0; n < imageUrls.length(); n++) {
			try {
				temp = (String) imageUrls.get(n);

				imageView = new ImageView(context);
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				addView(imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				ImageDisplayer.getInstance(context).display(imageView, temp, 0);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		if (imageUrls.length() > 1) {
			this.startAutoFlipping();
		}
	}

	public void setOnDisplayChagnedListener(OnDisplayChangedListener listener)
	{
		// Passing the same listener again changes nothing. A null listener clears it, and after
		// that page changes notify no one.
		if(this.listener==listener) {}
		else {
			this.listener = listener;
		}
	}

	public interface  OnDisplayChangedListener {
		public void onChanged(int index);
	}
}
