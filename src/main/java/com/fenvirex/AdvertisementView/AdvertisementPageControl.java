/*
 * Draws the row of page indicator dots for the advertisement carousel. setPageNum rebuilds the row
 * with one dot per page, each followed by a transparent spacer, and keeps only the dots in
 * imageViews. setIndex then gives the dot at one position the selected bitmap and every other dot
 * the normal one.
 */
package com.fenvirex.AdvertisementView;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalnelia.crossborder.R;

import org.json.JSONArray;
import org.json.JSONException;

public class AdvertisementPageControl extends LinearLayout {
	public Context context;
	public Bitmap normalBitmap;
	public Bitmap selectedBitmap;
	/**
	 * Holds only the dot views, not the spacers, so entry n is dot n even though it is child 2n of
	 * the layout; for num = 3 the layout gets six children and this array gets three.
	 */
	public JSONArray imageViews;

	public AdvertisementPageControl(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		imageViews = new JSONArray();
		this.context = context;

		Resources resources = context.getResources();
		normalBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ads_index_1);
		selectedBitmap = BitmapFactory.decodeResource(resources, R.mipmap.ads_index_2);
	}

	public void setIndex(int index)
	{
		ImageView view = null;

		for (int n=0; n< imageViews.length(); n++)
		{
			try {
				view = (ImageView) imageViews.get(n);
				// An index outside 0 to length-1, such as -1, leaves every dot in the normal
				// state.
				if (index == n) {
					view.setImageBitmap(selectedBitmap);
				}
				else {
					view.setImageBitmap(normalBitmap);
				}
			}catch (JSONException e){
				e.printStackTrace();
			}
		}
	}

	public void setPageNum(int num)
	{
		ImageView view = null;
		removeAllViews();

		imageViews = new JSONArray();

		for (int n=0; n<num; n++)
		{
			view = new ImageView(context);
			view.setScaleType(ImageView.ScaleType.FIT_XY);
			view.setImageBitmap(normalBitmap);
			addView(view, 15, 15);
			imageViews.put(view);

			// transparent spacer between indicator dots
			view = new ImageView(context);
			view.setBackgroundColor(Color.parseColor("#00000000"));
			addView(view, 10, 15);
		}

		setIndex(0);
	}
}
