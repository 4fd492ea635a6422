/*
 * Searches articles by title. The title bar's right search area, the list's item clicks and pulls,
 * and the reminder view each get a listener built with this activity, and the list can be pulled
 * from both ends. SearchTask waits briefly off the main thread, then stops the refresh and
 * disables pulling if the search box is empty. Otherwise it posts the trimmed text and a page
 * number to getArticleNameList: page 0 for a pull from the top, and the stored page plus one for
 * any other mode. resetList scrolls to the top and starts a refresh from the top.
 */
package com.jalnelia.news;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.EditText;

import app.request.RequestHelper;

import news.ui.NewsFindCloseListener;
import news.ui.NewsFindItemClickListener;
import news.ui.NewsFindRefreshListener;
import news.ui.NewsFindReminderListener;
import news.ui.NewsFindResponseCallback;
import news.ui.NewsFindSearchListener;
import news.ui.NewsListAdapter;

import com.fenvirex.FriendlyReminderView.FriendlyReminderView;
import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.fenvirex.PullView.PullToRefreshBase;
import com.fenvirex.PullView.PullToRefreshListView;
import com.jalnelia.crossborder.R;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * 搜索文章界面
 */

public class NewsFindActivity extends MyActivity {

    public NewsListAdapter adapter;

    public PullToRefreshListView listView;
    public EditText searchEditText;
    public FriendlyReminderView reminderView;

    public JSONArray articles = new JSONArray(); // 列表
    /**
     * SearchTask reads this but never changes it. A load-more asks for this value plus one, so
     * starting from 0 it asks for page 1.
     */
    public int page = 0; // 页码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_find);

        LMTitleView mLMTitleView = (LMTitleView) findViewById(R.id.lMTitleView);
        //设置标题左侧组件
        mLMTitleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
        mLMTitleView.setLeftRelativeLayoutClick(new NewsFindCloseListener(NewsFindActivity.this));

        //设置标题右侧组件
        mLMTitleView.setRightTextViewName("搜索");
        mLMTitleView.setRightRelativeLayoutClick(new NewsFindSearchListener(NewsFindActivity.this));

        this.searchEditText = (EditText) findViewById(R.id.cxtjEditText);

        //PullToRefreshListView
        this.listView = (PullToRefreshListView) findViewById(R.id.pullToRefreshListView);
        this.adapter = new NewsListAdapter(NewsFindActivity.this);
        this.listView.setAdapter(this.adapter);
        this.listView.setMode(PullToRefreshBase.Mode.BOTH);
        this.listView.setOnItemClickListener(new NewsFindItemClickListener(NewsFindActivity.this));
        this.listView.setOnRefreshListener(new NewsFindRefreshListener(NewsFindActivity.this));

        //缺省提示Listener
        this.reminderView = (FriendlyReminderView) findViewById(R.id.friendlyReminderView);
        this.reminderView.setOnListener(new NewsFindReminderListener(NewsFindActivity.this));
    }

    public void resetList() {
        this.listView.getRefreshableView().setSelection(0);
        // With the mode set to pull-from-start, getCurrentMode reports a refresh, so SearchTask
        // sends page 0.
        this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        this.listView.setRefreshing(false);
    }

    // 异步线程查询结果
    public class SearchTask extends AsyncTask<Void, Void, String[]> {

        @Override
        public String[] doInBackground(Void... params) {
            try {
                // The only background work is this 100 ms pause; the result is always null, and
                // onPostExecute ignores it.
                Thread.sleep(100);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        public void onPostExecute(String[] result) {
            // Checks the raw text, so a box holding only spaces passes this check and is sent
            // trimmed, as an empty title.
            if (NewsFindActivity.this.searchEditText.getText().length() < 1) {
                NewsFindActivity.this.listView.onRefreshComplete();
                NewsFindActivity.this.reminderView.setFriendlyReminderStateFailure("请输入关键字");
                // DISABLED blocks further pulls until the mode is set again, for example by
                // resetList.
                NewsFindActivity.this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            } else {
                PullToRefreshBase.Mode mode = NewsFindActivity.this.listView.getCurrentMode();
                int page = 0;
                if (mode == PullToRefreshBase.Mode.PULL_FROM_START) {//刷新操作
                    page = 0;
                } else {//加载更多
                    page = NewsFindActivity.this.page + 1;
                }
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("title", NewsFindActivity.this.searchEditText.getText().toString().trim());
                param.put("page", page + "");
                // For example, the text " shoes " on a load-more with page 2 stored sends title
                // "shoes" and page 3. Unlike the home requests, this one passes a progress text.
                RequestHelper.post(NewsFindActivity.this, "搜索", "getArticleNameList", param,
                        "正在搜索", new NewsFindResponseCallback(NewsFindActivity.this));
            }

            super.onPostExecute(result);
        }
    }

}
