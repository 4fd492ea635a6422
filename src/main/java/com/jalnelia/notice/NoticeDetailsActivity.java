/*
 * Shows one notice: it sets up a back-button title bar, finds three text views, and posts a
 * getNotifyParticulars request keyed by the "id" extra, handing this activity to a load callback.
 */
package com.jalnelia.notice;

import android.os.Bundle;
import android.widget.TextView;

import app.notice.NoticeDetailsBackListener;
import app.notice.NoticeDetailsLoadCallback;
import app.request.RequestHelper;

import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.jalnelia.crossborder.R;

import java.util.HashMap;

public class NoticeDetailsActivity extends MyActivity {

    /**
     * Public so that the load callback, which receives this activity, can write the name, time and
     * body text into these views.
     */
    public TextView nameText;
	public TextView timeText;
	public TextView contentText;
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_notice_details);
		
		LMTitleView titleView = (LMTitleView) this.findViewById(R.id.lMTitleView);
		titleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
		titleView.setLeftRelativeLayoutClick(new NoticeDetailsBackListener(this));		
		
		this.nameText = (TextView) this.findViewById(R.id.nameTextView);
		this.timeText = (TextView) this.findViewById(R.id.timeTextView);
		this.contentText = (TextView) this.findViewById(R.id.conTextView);
		
		String id = this.getIntent().getStringExtra("id");
		
		HashMap<String, String> params = new HashMap<String, String>();
		// The server expects the key "nid". A missing "id" extra puts null here.
		params.put("nid", id);		
		RequestHelper.post(this, 
				"通知公告详情", 
				"getNotifyParticulars", 
				params, 
				"加载中...", 
				new NoticeDetailsLoadCallback(this)); 
	}
}
