/*
 * Starts a new SearchTask, an inner class of NewsFindActivity, for every refresh that the pull
 * list reports, whichever end was pulled.
 */
package news.ui;

import android.widget.ListView;

import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.news.NewsFindActivity;

/**
 * 上拉下拉刷新监听
 */
public class NewsFindRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    public final NewsFindActivity activity;

    public NewsFindRefreshListener(NewsFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.new SearchTask().execute();
    }

}
