/*
 * Starts a new ArticleTask, an inner class of NewsListActivity, for every refresh that the pull
 * list reports, whichever end was pulled.
 */
package news.ui;

import android.widget.ListView;

import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.news.NewsListActivity;

/**
 * 上拉下拉刷新监听
 */
public class NewsListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    public final NewsListActivity activity;

    public NewsListRefreshListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.new ArticleTask().execute();
    }

}
