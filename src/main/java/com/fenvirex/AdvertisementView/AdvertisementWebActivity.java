/*
 * Shows an advertisement page in a WebView. It reads the url extra that AdvertisementView puts in
 * its Intent and loads it with JavaScript enabled. Later link clicks stay inside the same view.
 * The title bar's left button closes the screen.
 */
package com.fenvirex.AdvertisementView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvirex.LMTitleView.LMTitleView;
import com.jalnelia.crossborder.R;

public class AdvertisementWebActivity extends Activity {
	public LMTitleView titleView;
	public WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.advertisement_web_activity);

		titleView = (LMTitleView)findViewById(R.id.lMTitleView);
		titleView.setLeftTextViewName("返回");
		titleView.setLeftRelativeLayoutClick(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}
		);

		webView = (WebView)findViewById(R.id.webview);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		Intent intent = getIntent();
		String url = intent.getStringExtra("url");
		webView.loadUrl(url);
		webView.setWebViewClient(new UrlWebViewClient());
		webView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the page history first. It falls through to the default back handling
		// only when there is nothing left to go back to.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public class UrlWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loading the URL here and returning true keeps navigation inside this WebView instead
			// of handing the link to another app.
			view.loadUrl(url);
			return true;
		}

	}
}
