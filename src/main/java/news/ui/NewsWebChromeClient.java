/*
 * Drives the detail page's progress bar from the WebView's load progress. Below 80 the bar follows
 * the reported value directly. At 80 or more, one ValueAnimator runs the bar from its current
 * value to 100 over 1000 ms. When that ends, a one-second fade starts, and its end listener sets
 * the bar to GONE. activity.isLoaded is true while the run to 100 is in progress, so later reports
 * at 80 or above are ignored until the run's end callback clears the flag.
 */
package news.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalnelia.news.NewsDetailsActivity;
import com.jalnelia.news.WebProgressBarView;

/**
 * 网页加载进度监听
 */
public class NewsWebChromeClient extends WebChromeClient {

    public final NewsDetailsActivity activity;

    public NewsWebChromeClient(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    // 当加载的网页进度改变的时候会回调
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // 将进度条显示出来
        if (View.GONE == activity.progressBar.getVisibility()) {
            activity.progressBar.setVisibility(View.VISIBLE);
        }
        // 加载的页面基本完成后才开始动画 用状态值activity.isLoaded防止重复调用
        if (newProgress >= 80) {
            if (activity.isLoaded) {
                return;
            }
            activity.isLoaded = true;
            WebProgressBarView progressBar = activity.progressBar;
            WebProgressBarView.ProgressListener listener = new WebProgressBarView.ProgressListener() {
                @Override
                public void start() {
                }

                @Override
                public void end() {
                    activity.isLoaded = false;
                    // The fade starts only if the bar is still visible when the run to 100 ends.
                    if (activity.progressBar.getVisibility() == View.VISIBLE) {
                        // 淡出
                        AnimationSet animationSet = new AnimationSet(activity, null);
                        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                        alphaAnimation.setDuration(1000);
                        animationSet.addAnimation(alphaAnimation);
                        animationSet.setAnimationListener(new WebAnimationEndListener(activity));
                        activity.progressBar.startAnimation(animationSet);
                    }
                }
            };
            // 从当前进度走到100
            ValueAnimator animator = ValueAnimator.ofInt(progressBar.currentProgress, 100);
            animator.setDuration(1000);
            animator.addUpdateListener(new WebProgressUpdateListener(progressBar));
            animator.addListener(new WebProgressAnimatorEndListener(progressBar, listener));
            animator.start();
        } else {
            activity.progressBar.setNormalProgress(newProgress);
        }
    }
}
