/*
 * Click handler that ends the held NewsListActivity by calling finish; the clicked view itself is
 * not used.
 */
package news.ui;

import android.view.View;

import com.jalnelia.news.NewsListActivity;

/**
 * 返回按钮点击事件
 */
public class NewsListBackListener implements View.OnClickListener {

    public final NewsListActivity activity;

    public NewsListBackListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
