/*
 * Lists the articles of one category whose id and name arrive as intent extras; the name also
 * titles the screen. The list pulls from both ends, and its item, refresh and reminder listeners
 * each hold this activity. onCreate ends by starting a refresh from the top. ArticleTask pauses
 * one second off the main thread, then posts the category id and a page number to getArticleList,
 * labelled with the category name. It asks for page 0 on a pull from the top and for the stored
 * page plus one otherwise.
 */
package com.jalnelia.news;

import android.os.AsyncTask;
import android.os.Bundle;

import app.request.RequestHelper;

import news.ui.NewsListAdapter;
import news.ui.NewsListBackListener;
import news.ui.NewsListItemClickListener;
import news.ui.NewsListRefreshListener;
import news.ui.NewsListReminderListener;
import news.ui.NewsListResponseCallback;

import com.fenvirex.FriendlyReminderView.FriendlyReminderView;
import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.fenvirex.PullView.PullToRefreshBase;
import com.fenvirex.PullView.PullToRefreshListView;
import com.jalnelia.crossborder.R;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * 新闻列表界面，传参：id（分类id），name（分类名）
 */

public class NewsListActivity extends MyActivity {

    public NewsListAdapter adapter;

    public PullToRefreshListView listView;
    public FriendlyReminderView reminderView;

    /**
     * ArticleTask reads this but never changes it, so each load-more asks for this value plus one,
     * which is 1 after a fresh start.
     */
    public int page = 0; //页码
    public JSONArray articles = new JSONArray(); //列表

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_list);

        LMTitleView mLMTitleView = (LMTitleView) findViewById(R.id.lMTitleView);
        String name = getIntent().getStringExtra("name");
        mLMTitleView.setTitleName(name);
        //设置标题左侧组件
        mLMTitleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
        mLMTitleView.setLeftRelativeLayoutClick(new NewsListBackListener(NewsListActivity.this));

        //PullToRefreshListView
        this.listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        this.adapter = new NewsListAdapter(NewsListActivity.this);
        this.listView.setAdapter(this.adapter);
        // BOTH allows pulling from either end; the end of onCreate narrows this to pull-from-start
        // for the first refresh.
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView.setOnItemClickListener(new NewsListItemClickListener(NewsListActivity.this));
        this.listView.setOnRefreshListener(new NewsListRefreshListener(NewsListActivity.this));

        //缺省提示Listener
        this.reminderView = (FriendlyReminderView) findViewById(R.id.friendlyReminderView);
        this.reminderView.setOnListener(new NewsListReminderListener(NewsListActivity.this));
        // The first page loads on open, as a pull from the top would.
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.listView.setRefreshing(false);
    }

    // 异步线程查询结果
    public class ArticleTask extends AsyncTask<Void, Void, String[]> {

        @Override
        public String[] doInBackground(Void... params) {
            try {
                // The background step is only a one-second pause; the null result is ignored by
                // onPostExecute.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }

            return null;
        }

        @Override
        public void onPostExecute(String[] result) {
            // The mode is read on the main thread after the pause. Pull-from-start means a
            // refresh, so page 0. Any other mode, such as pull-from-end, means load-more.
            PullToRefreshBase.Mode mode = NewsListActivity.this.listView.getCurrentMode();
            int page = 0;

            if (mode == PullToRefreshBase.Mode.PULL_FROM_START) { //刷新操作
                page = 0;
            } else {//加载更多
                page = NewsListActivity.this.page + 1;
            }

            HashMap<String, String> param = new HashMap<String, String>();
            // The extras are read from the intent each time; if id is missing, null goes into the
            // map as cid.
            param.put("cid", getIntent().getStringExtra("id"));
            param.put("page", page + "");
            // The category name from the extras serves as the request label, where the other
            // requests in these screens use a fixed label.
            RequestHelper.post(NewsListActivity.this, getIntent().getStringExtra("name"), "getArticleList", param, null, new NewsListResponseCallback(NewsListActivity.this));

            super.onPostExecute(result);
        }
    }

}
