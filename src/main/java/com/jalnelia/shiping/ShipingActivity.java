/*
 * Lists videos from the server in a pull-to-refresh list whose VideoListAdapter is built with this
 * activity, alongside the shared items array and page number. The "name" extra serves both as the
 * screen title and as the first argument of each list request. Item taps, refresh pulls, the back
 * button and the reminder view each get a listener built with this activity. A ShipingLoadTask,
 * once run, waits a second and then posts getShiPingList for page 0 on a pull from the top, or
 * page + 1 on a pull from the end.
 */
package com.jalnelia.shiping;

import android.os.AsyncTask;
import android.os.Bundle;

import app.request.RequestHelper;
import app.video.VideoBackListener;
import app.video.VideoItemClickListener;
import app.video.VideoListAdapter;
import app.video.VideoLoadCallback;
import app.video.VideoRefreshListener;
import app.video.VideoReminderListener;

import com.fenvirex.FriendlyReminderView.FriendlyReminderView;
import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.fenvirex.PullView.PullToRefreshBase.Mode;
import com.fenvirex.PullView.PullToRefreshListView;
import com.jalnelia.crossborder.R;

import java.util.HashMap;

import org.json.JSONArray;

public class ShipingActivity extends MyActivity {

	public PullToRefreshListView listView = null;
	public FriendlyReminderView reminderView = null;
	
	public VideoListAdapter adapter = null;
	/**
	 * Last page stored on the activity. A pull from the end requests page + 1.
	 */
	public int page = 0;
	public JSONArray items = new JSONArray(); 
	
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		
		this.setContentView(R.layout.activity_shiping);
		
		LMTitleView titleView = (LMTitleView) this.findViewById(R.id.lMTitleView);
		titleView.setTitleName(this.getIntent().getStringExtra("name"));
		titleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
		titleView.setLeftRelativeLayoutClick(new VideoBackListener(this));		
		
		this.listView = (PullToRefreshListView) this.findViewById(R.id.pullToRefreshListView);
		this.adapter = new VideoListAdapter(this);
		this.listView.setAdapter(this.adapter);
		this.listView.setMode(Mode.BOTH);
		this.listView.setOnItemClickListener(new VideoItemClickListener(this));
		this.listView.setOnRefreshListener(new VideoRefreshListener(this));
		
		this.reminderView = (FriendlyReminderView) this.findViewById(R.id.friendlyReminderView);
		this.reminderView.setOnListener(new VideoReminderListener(this));
		// The first page loads on open, as a pull from the top would.
		this.listView.setMode(Mode.PULL_FROM_START);
		// Setting PULL_FROM_START just before means the load task, which checks the current mode,
		// asks for page 0 here.
		this.listView.setRefreshing(false);
	}
		
	/**
	 * Sleeps about a second in the background, then requests a page on the UI thread.
	 */
	public class ShipingLoadTask extends AsyncTask<Void, Void, String[]> {
		
		@Override 
		protected String[] doInBackground(Void... params) {
			try {
				// An interrupt cuts the wait short, and the request still goes out.
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			ShipingActivity  activity = ShipingActivity.this;
			
            int page = 0;
            if (activity.listView.getCurrentMode() == Mode.PULL_FROM_START) {
            	page = 0;            	
            } else {
            	page = activity.page + 1;
            }			
            
            HashMap<String, String> params = new HashMap<String, String>();
			params.put("page", "" + (page));
	
			RequestHelper.post(activity, 
					activity.getIntent().getStringExtra("name"), 
					"getShiPingList", 
					params, 
					null, 
					new VideoLoadCallback(activity)); 
			
			super.onPostExecute(result);
		}  
	}
}
