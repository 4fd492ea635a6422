/*
 * Turns a tap on the article list's reminder bar into a reload from the top, but only in the
 * failure or overtime state.
 */
package news.ui;

import com.fenvirex.FriendlyReminderView.FriendlyReminderView;
import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.news.NewsListActivity;

/**
 * 提示条结果一栏列表刷新监听
 */
public class NewsListReminderListener implements FriendlyReminderView.OnStateClickListener {

    public final NewsListActivity activity;

    public NewsListReminderListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateClick(int state) {
        // 分别是失败和超时的两个类型状态 需要点击刷新
        if (state == FriendlyReminderView.STATE_FAILURE || state == FriendlyReminderView.STATE_OVERTIME) {
            // Scrolls to the first row and sets PULL_FROM_START before triggering the refresh. The
            // refresh then counts as a pull from the top, the case in which
            // NewsListResponseCallback replaces the list and resets page.
            activity.listView.getRefreshableView().setSelection(0);
            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            activity.listView.setRefreshing(false);
        }
    }

}
