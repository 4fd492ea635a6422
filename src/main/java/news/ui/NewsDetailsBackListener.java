/*
 * Click handler that ends the held NewsDetailsActivity by calling finish; the clicked view itself
 * is not used.
 */
package news.ui;

import android.view.View;

import com.jalnelia.news.NewsDetailsActivity;

/**
 * 文章详细界面的返回按钮
 */
public class NewsDetailsBackListener implements View.OnClickListener {

    public final NewsDetailsActivity activity;

    public NewsDetailsBackListener(NewsDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
