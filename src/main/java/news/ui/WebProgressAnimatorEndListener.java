/*
 * Forwards the end of the progress ValueAnimator to a ProgressListener by calling its end method.
 * The start, cancel and repeat events do nothing.
 */
package news.ui;

import android.animation.Animator;

import com.jalnelia.news.WebProgressBarView;

/**
 * 动画结束监听
 */
public class WebProgressAnimatorEndListener implements Animator.AnimatorListener {

    public final WebProgressBarView.ProgressListener listener;

    public WebProgressAnimatorEndListener(WebProgressBarView view, WebProgressBarView.ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null listener is allowed and makes the end event a no-op. Android also calls
        // onAnimationEnd after a cancel, so end runs in that case too.
        if (listener != null) {
            listener.end();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

}
