/*
 * Shows one article in a WebView. The id extra is appended to the configured hostUrl under an
 * article route and loaded with JavaScript on, a wide viewport, zoom without built-in controls and
 * no cache. Page and browser events go to NewsWebViewClient and NewsWebChromeClient, both built
 * with this activity, and the title bar's left area gets a back listener. onDestroy detaches the
 * WebView from its parent before stopping, clearing and destroying it.
 */
package com.jalnelia.news;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.common.config.AppConfig;

import news.ui.NewsDetailsBackListener;
import news.ui.NewsWebChromeClient;
import news.ui.NewsWebViewClient;

import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.jalnelia.crossborder.R;

/**
 * 文章详情界面，传参：新闻id
 */

public class NewsDetailsActivity extends MyActivity {

    public WebView webView;
    public WebProgressBarView progressBar;
    public boolean isLoaded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);

        LMTitleView mLMTitleView = (LMTitleView) findViewById(R.id.lMTitleView);
        mLMTitleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
        mLMTitleView.setLeftRelativeLayoutClick(new NewsDetailsBackListener(NewsDetailsActivity.this));

        progressBar = (WebProgressBarView) findViewById(R.id.webprogress);
        String id = getIntent().getStringExtra("id");
        // A missing id extra ends the URL in the literal text null. Everything after the # is a
        // fragment, so the browser keeps it and does not send it to the server.
        String url = AppConfig.getInstance().hostUrl + "/cbec_h5/#/article/" + id;
        Log.e("链接", url);
        this.webView = (WebView) findViewById(R.id.webview);
        this.webView.loadUrl(url);
        WebSettings webSettings = this.webView.getSettings();
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUseWideViewPort(true); //设置此属性，可任意比例缩放。大视图模式
        webSettings.setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        webSettings.setSupportZoom(true); //是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(false); //是否启用内置缩放，默认false
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultFontSize(16);
        webSettings.setDefaultTextEncodingName("utf-8");
        // With LOAD_NO_CACHE, each opening fetches the page from the network instead of a cached
        // copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式

        this.webView.setWebViewClient(new NewsWebViewClient(NewsDetailsActivity.this));
        this.webView.setWebChromeClient(new NewsWebChromeClient(NewsDetailsActivity.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is taken out of the view tree first, since destroy expects a WebView that is
        // no longer attached.
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        this.webView.stopLoading();
        this.webView.getSettings().setJavaScriptEnabled(false);
        this.webView.clearHistory();
        this.webView.clearView();
        this.webView.removeAllViews();
        this.webView.destroy();
    }

}
