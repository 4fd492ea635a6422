/*
 * Ties the notice list's pull gesture to loading, so that each refresh runs one new
 * NoticeListLoadTask.
 */
package app.notice;

import android.widget.ListView;

import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.notice.NoticeListActivity;

/**
 * Every pull, from either end, starts a fresh NoticeListLoadTask.
 */
public class NoticeListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{

    public final NoticeListActivity activity;

    public NoticeListRefreshListener(NoticeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A qualified inner-class instance is needed because the task class is declared inside the
        // activity.
        activity.new NoticeListLoadTask().execute();
    }

}
