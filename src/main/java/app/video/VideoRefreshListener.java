/*
 * Ties the video list's pull gesture to loading, so that each refresh runs one new
 * ShipingLoadTask.
 */
package app.video;

import android.widget.ListView;

import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.shiping.ShipingActivity;

/**
 * Every pull, from either end, starts a fresh ShipingLoadTask.
 */
public class VideoRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{

    public final ShipingActivity activity;

    public VideoRefreshListener(ShipingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A qualified inner-class instance is needed because ShipingLoadTask is declared inside
        // ShipingActivity.
        activity.new ShipingLoadTask().execute();
    }

}
