/*
 * Reacts to taps on the search screen's reminder bar. A tap calls activity.resetList only in the
 * failure or overtime state; taps in any other state are ignored.
 */
package news.ui;

import com.fenvirex.FriendlyReminderView.FriendlyReminderView;
import com.jalnelia.news.NewsFindActivity;

/**
 * 提示条结果一栏列表刷新监听
 */
public class NewsFindReminderListener implements FriendlyReminderView.OnStateClickListener {

    public final NewsFindActivity activity;

    public NewsFindReminderListener(NewsFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateClick(int state) {
        // 分别是失败和超时的两个类型状态 需要点击刷新
        if (state == FriendlyReminderView.STATE_FAILURE || state == FriendlyReminderView.STATE_OVERTIME) {
            activity.resetList();
        }
    }

}
