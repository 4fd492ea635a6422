package app.video;

import android.view.View;

import com.jalnelia.shiping.ShipingActivity;

/**
 * Closes the video list screen when the back control is clicked.
 */
public class VideoBackListener implements View.OnClickListener{

    public final ShipingActivity activity;

    public VideoBackListener(ShipingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // It only finishes; no result is passed back to the screen that opened it.
        activity.finish();
    }

}
