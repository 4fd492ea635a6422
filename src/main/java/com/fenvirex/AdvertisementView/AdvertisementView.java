/*
 * Hosts the advertisement carousel. It inflates a layout holding a flipper of images and a dot
 * indicator, and links them so that each page change moves the dots and resumes auto flipping. It
 * also turns touches into swipes or taps: a horizontal drag of more than 50 pixels changes the
 * page, and a short tap opens the shown page's link in AdvertisementWebActivity.
 */
package com.fenvirex.AdvertisementView;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalnelia.crossborder.R;

import org.json.JSONArray;

public class AdvertisementView extends RelativeLayout {
	public Context context;
	public JSONArray imageUrls;
	public JSONArray linkUrls;

	public AdvertisementPageControl pageControl;
	public AdvertisementViewFlipper flipper;

	public AdvertisementView(Context context, AttributeSet attr)
	{
		super(context, attr);

		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.advertisement_view, null);
		addView(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		pageControl = (AdvertisementPageControl)view.findViewById(R.id.adsIndexLinearLayout);
		flipper = (AdvertisementViewFlipper) view.findViewById(R.id.adsViewFlipper);
		flipper.setOnDisplayChagnedListener(
				new AdvertisementViewFlipper.OnDisplayChangedListener() {
					@Override
					public void onChanged(int index) {
						pageControl.setIndex(index);
						flipper.startAutoFlipping();
					}
				}
		);
	}

	/**
	 * True once the indicator has children, which happens after setPageNum gets a count above
	 * zero.
	 */
	public boolean getIsDone()
	{
		return pageControl.getChildCount()>0;
	}

	public float downX;
	public float downY;
	public float upX;
	public float upY;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				Log.e("onTouchEvent", "ACTION_DOWN");
				// Pause auto flipping while a finger is down; letting go turns it back on.
				flipper.stopFlipping();
				flipper.setAutoStart(false);
				downX = event.getX();
				downY = event.getY();
				break;
			}
			case MotionEvent.ACTION_UP:{
				Log.e("onTouchEvent", "ACTION_UP");
				upX = event.getX();
				upY = event.getY();
				if (imageUrls != null && imageUrls.length() >= 2) {
					flipper.startAutoFlipping();
				}

				// Example: down at x = 200 and up at x = 120 gives 80, more than 50, so the next
				// page shows. Vertical drags of more than 50 fall into the empty branches and do
				// nothing.
				if (downX - upX> 50)
				{
					flipper.showNext();
				}
				else if ( upX - downX> 50)
				{
					flipper.showPrevious();
				}
				else if (downY - upY > 50)
				{}
				else if ( upY - downY > 50)
				{}
				else if(linkUrls==null){}
				else{
					int index = flipper.getDisplayedChild();
					// The displayed child index is used as the position in linkUrls. A missing
					// entry comes back as empty text, and both that and the text null count as
					// having no link.
					String linkUrl = linkUrls.optString(index);
					if (linkUrl==null|| linkUrl.equals("")|| linkUrl.equals("null"))
					{
						Log.e("AdvertisementView", "打开广告详情失败，无广告网址");
					}
					else
					{
						Intent intent;
						intent = new Intent(this.context, AdvertisementWebActivity.class);
						intent.putExtra("url", linkUrl);
						this.context.startActivity(intent);
					}
				}
				break;
			}
		}
		return true;
	}
}
