/*
 * Pages a notice list from the server into a pull-to-refresh list. Fetched rows live in the shared
 * JSONArray items, which the inner adapter reads directly for row count and content. The page
 * field holds the page number that the next pull from the end builds on. The title bar, item
 * clicks, refresh pulls and the reminder view each get a listener handed this activity. When a
 * NoticeListLoadTask runs, it waits a second and then posts getNotifyList with page 0 for a pull
 * from the top, or page + 1 for a pull from the end.
 */
package com.jalnelia.notice;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.notice.NoticeItemClickListener;
import app.notice.NoticeListBackListener;
import app.notice.NoticeListLoadCallback;
import app.notice.NoticeListRefreshListener;
import app.notice.NoticeListReminderListener;
import app.request.RequestHelper;

import com.fenvirex.FriendlyReminderView.FriendlyReminderView;
import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.fenvirex.PullView.PullToRefreshBase.Mode;
import com.fenvirex.PullView.PullToRefreshListView;
import com.jalnelia.crossborder.R;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoticeListActivity extends MyActivity {

	public PullToRefreshListView listView = null;
	public FriendlyReminderView reminderView = null;
	
	public NoticeListAdapter adapter = null;
	/**
	 * Last page number stored on the activity. The load task adds one to it for a pull from the
	 * end.
	 */
	public int page = 0;
	/**
	 * Starts empty, so the adapter reports zero rows until rows are stored here.
	 */
	public JSONArray items = new JSONArray(); 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		this.setContentView(R.layout.activity_notice_list);	
		
		LMTitleView titleView = (LMTitleView) this.findViewById(R.id.lMTitleView);
		titleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
		titleView.setLeftRelativeLayoutClick(new NoticeListBackListener(this));		
		
		this.listView = (PullToRefreshListView) this.findViewById(R.id.pullToRefreshListView);
		this.reminderView = (FriendlyReminderView) this.findViewById(R.id.friendlyReminderView);
		
		this.adapter = new NoticeListAdapter();
		this.listView.setAdapter(this.adapter);
		this.listView.setMode(Mode.BOTH);
		this.listView.setOnItemClickListener(new NoticeItemClickListener(this));
		this.listView.setOnRefreshListener(new NoticeListRefreshListener(this));
		this.reminderView.setOnListener(new NoticeListReminderListener(this));
		// The first page loads on open, as a pull from the top would.
		this.listView.setMode(Mode.PULL_FROM_START);
		// The load task reads the current mode, so the mode set just above makes this first load
		// request page 0.
		this.listView.setRefreshing(false);
		
	}
	
	public class NoticeListAdapter extends BaseAdapter {
		public int getCount() {
			return NoticeListActivity.this.items.length();
		}

		public Object getItem(int position) {
			 // Returns null when the position is out of range or the entry isn't a JSON object,
			 // because getJSONObject throws and the catch swallows the exception.
			 JSONObject object = null;
			try {
				object = NoticeListActivity.this.items.getJSONObject(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return object;
		}

		public long getItemId(int position) {
			// Every row reports id 0, so rows are told apart only by position.
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			NoticeItemHolder holder = null;
			// A recycled row already carries its holder in its tag. Only a freshly inflated row
			// needs new view lookups.
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				view = inflater.inflate(R.layout.item_xnotice, null, false);			
				holder = new NoticeItemHolder(view);
				view.setTag(holder);
			} else {
				holder = (NoticeItemHolder) view.getTag();
			}			
			try {
				JSONObject object = NoticeListActivity.this.items.getJSONObject(position);
				holder.titleView.setText(object.getString("title"));				
				holder.timeView.setText(object.getString("createDate"));
			} catch (JSONException e) {
				e.printStackTrace();
			}				
		    return view;
		}

		public class NoticeItemHolder {
			public TextView titleView;
			public TextView timeView;	
			public NoticeItemHolder(View view) {
				this.titleView = (TextView) view.findViewById(R.id.tv_xnotice_title);
				this.timeView = (TextView) view.findViewById(R.id.tv_xnotice_time);
			}
		}
		
	}
		
	/**
	 * Waits about one second off the UI thread, then issues the page request on the UI thread in
	 * onPostExecute.
	 */
	public class NoticeListLoadTask extends AsyncTask<Void, Void, String[]> {
		
		@Override 
		protected String[] doInBackground(Void... params) {
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] result) {
			NoticeListActivity  activity = NoticeListActivity.this;
			
            int page = 0;
            if (activity.listView.getCurrentMode() == Mode.PULL_FROM_START) {
            	page = 0;            	
            } else {
            	// Example: with page at 2, a pull from the end requests page 3.
            	page = activity.page + 1;
            }			
            
            HashMap<String, String> params = new HashMap<String, String>();
			params.put("page", "" + (page));
	
			RequestHelper.post(activity, 
					"通知公告", 
					"getNotifyList", 
					params, 
					null, 
					new NoticeListLoadCallback(activity)); 
			
			super.onPostExecute(result);
		}  
	}
}
