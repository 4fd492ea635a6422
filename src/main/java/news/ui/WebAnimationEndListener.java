package news.ui;

import android.view.View;
import android.view.animation.Animation;

import com.jalnelia.news.NewsDetailsActivity;

/**
 * 进度条淡出动画结束监听
 */
public class WebAnimationEndListener implements Animation.AnimationListener {

    /**
     * The activity whose progress bar is set to GONE at the end of the fade.
     */
    public final NewsDetailsActivity activity;

    public WebAnimationEndListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE is the state that NewsWebChromeClient checks to show the bar again on the next
        // progress report.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
