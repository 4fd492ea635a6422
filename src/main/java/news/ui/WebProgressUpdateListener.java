/*
 * Copies each frame's animated value into the progress bar through setNormalProgress.
 */
package news.ui;

import android.animation.ValueAnimator;

import com.jalnelia.news.WebProgressBarView;

/**
 * 进度更新监听
 */
public class WebProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final WebProgressBarView view;

    public WebProgressUpdateListener(WebProgressBarView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast to Integer holds only for animators built with ValueAnimator.ofInt, as in
        // NewsWebChromeClient.
        view.setNormalProgress((Integer) animation.getAnimatedValue());
    }

}
