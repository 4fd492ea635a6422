/*
 * Pages questionnaires from the server into a pull-to-refresh list. Fetched entries sit in the
 * shared JSONArray items, which the inner adapter reads directly. The page field keeps the page
 * number that a pull from the end advances from. The back button, item taps, refresh pulls and the
 * reminder view each get a listener built with this activity. A QuestionnaireLoadTask, when run,
 * sleeps about a second and then posts getQuestionnaireList with page 0 for a pull from the top,
 * otherwise page + 1.
 */
package com.jalnelia.questionnaire;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.questionnaire.QuestionnaireBackListener;
import app.questionnaire.QuestionnaireItemClickListener;
import app.questionnaire.QuestionnaireLoadCallback;
import app.questionnaire.QuestionnaireRefreshListener;
import app.questionnaire.QuestionnaireReminderListener;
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

public class QuestionnaireActivity extends MyActivity {

	public PullToRefreshListView listView = null;
	public FriendlyReminderView reminderView = null;
	
	public QuestionnaireListAdapter adapter = null;
	/**
	 * Page last stored on the activity. Pulls from the end request one past it.
	 */
	public int page = 0;
	public JSONArray items = new JSONArray(); 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);  
		this.setContentView(R.layout.activity_questionnaire);
		
		LMTitleView titleView = (LMTitleView) this.findViewById(R.id.lMTitleView);
		titleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button); 
		titleView.setLeftRelativeLayoutClick(new QuestionnaireBackListener(this));		
		
		this.listView = (PullToRefreshListView) this.findViewById(R.id.pullToRefreshListView);
		this.reminderView = (FriendlyReminderView) this.findViewById(R.id.friendlyReminderView);
		
		this.adapter = new QuestionnaireListAdapter();
		this.listView.setAdapter(this.adapter);
		this.listView.setMode(Mode.BOTH);
		this.listView.setOnItemClickListener(new QuestionnaireItemClickListener(this));
		this.listView.setOnRefreshListener(new QuestionnaireRefreshListener(this));
		this.reminderView.setOnListener(new QuestionnaireReminderListener(this));
		// The first page loads on open, as a pull from the top would.
		this.listView.setMode(Mode.PULL_FROM_START);
		// The load task checks getCurrentMode, so setting PULL_FROM_START just before makes this
		// opening load ask for page 0.
		this.listView.setRefreshing(false);
		
	}
	
	public class QuestionnaireListAdapter extends BaseAdapter {
		public int getCount() {
			return QuestionnaireActivity.this.items.length();
		}

		public Object getItem(int position) {
			 JSONObject object = null;
			try {
				// Yields null for an out-of-range position or a non-object entry, since the thrown
				// JSONException is caught and printed.
				object = QuestionnaireActivity.this.items.getJSONObject(position);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return object;
		}

		public long getItemId(int position) {
			// All rows share id 0, so callers must go by position.
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View view = convertView;
			QuestionnaireItemHolder holder = null;
			if (view == null) {
				LayoutInflater inflater = LayoutInflater.from(parent.getContext());
				// Inflated with no parent and attachToRoot false, so the list attaches the row
				// itself.
				view = inflater.inflate(R.layout.item_questionnaire_cell, null, false);			
				holder = new QuestionnaireItemHolder(view);
				view.setTag(holder);
			} else {
				holder = (QuestionnaireItemHolder) view.getTag();
			}			
			try {
				JSONObject object = QuestionnaireActivity.this.items.getJSONObject(position);
				// Questionnaire entries carry their title under "name", not "title". A missing key
				// throws, which skips the rest of this block.
				holder.titleView.setText(object.getString("name"));				
				holder.timeView.setText(object.getString("createDate"));
			} catch (JSONException e) {
				e.printStackTrace();
			}				
		    return view;
		}

		public class QuestionnaireItemHolder {
			public TextView titleView;
			public TextView timeView;	
			public QuestionnaireItemHolder(View view) {
				// Reuses the notice row's view ids, so the item_questionnaire_cell layout must
				// contain them or these lookups return null.
				this.titleView = (TextView) view.findViewById(R.id.tv_xnotice_title);
				this.timeView = (TextView) view.findViewById(R.id.tv_xnotice_time);
			}
		}
		
	}		
	
	/**
	 * Sleeps about a second in the background, then requests a page on the UI thread.
	 */
	public class QuestionnaireLoadTask extends AsyncTask<Void, Void, String[]> {
		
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
			QuestionnaireActivity  activity = QuestionnaireActivity.this;
			
            int page = 0;
            if (activity.listView.getCurrentMode() == Mode.PULL_FROM_START) {
            	page = 0;            	
            } else {
            	// Example: with page at 0, a pull from the end requests page 1, which the map
            	// stores as the string "1".
            	page = activity.page + 1;
            }			
          
            HashMap<String, String> params = new HashMap<String, String>();
			params.put("page", "" + (page));
	
			RequestHelper.post(activity, 
					"调查问卷", 
					"getQuestionnaireList", 
					params, 
					null, 
					new QuestionnaireLoadCallback(activity)); 
			
			super.onPostExecute(result);
		}  
	}
}
