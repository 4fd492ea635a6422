/*
 * Keeps link navigation inside the same WebView. Each requested URL is loaded into the view that
 * asked for it, and returning true tells the WebView that the load is already handled.
 */
package news.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnelia.news.NewsDetailsActivity;

/**
 * 在当前WebView中打开链接
 */
public class NewsWebViewClient extends WebViewClient {

    public NewsWebViewClient(NewsDetailsActivity activity) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        webView.loadUrl(url);
        return true;
    }

}
