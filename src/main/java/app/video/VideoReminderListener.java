/*
 * Turns a tap on the video list's failure or timeout reminder into a retry that reloads the first
 * page.
 */
package app.video;

import com.fenvirex.FriendlyReminderView.FriendlyReminderView;
import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.shiping.ShipingActivity;

public class VideoReminderListener implements FriendlyReminderView.OnStateClickListener{

    public final ShipingActivity activity;

    public VideoReminderListener(ShipingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onStateClick(int state) {
        // These are the failure and timeout states set by VideoLoadCallback; other
        // states are ignored.
        switch (state) {
        case FriendlyReminderView.STATE_FAILURE:
        case FriendlyReminderView.STATE_OVERTIME:
            // 回到顶部并手动触发下拉刷新
            activity.listView.getRefreshableView().setSelection(0);
            // With the mode set to PULL_FROM_START, VideoLoadCallback treats the retry's result as
            // a first page. It resets page to 0, replaces items, and then restores BOTH.
            activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            activity.listView.setRefreshing(false);
            break;
        }
    }

}
