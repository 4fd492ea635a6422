/*
 * Opens a questionnaire web page in a WebView. The title bar shows the "name" extra, and the URL
 * comes from the "outreach" extra. The settings enable JavaScript, fit the page to the screen
 * width and turn off caching, and a WebViewClient built with this activity is attached to receive
 * page events. onDestroy tears the WebView down, detaching it from its parent before destroying
 * it.
 */
package com.jalnelia.questionnaire;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.questionnaire.QuestionnaireDetailsBackListener;
import app.questionnaire.QuestionnaireDetailsWebViewClient;

import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.jalnelia.crossborder.R;

public class QuestionnaireDetailsActivity extends MyActivity {

	public WebView webView = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		this.setContentView(R.layout.activity_questionnaire_details);
		
		LMTitleView titleView = (LMTitleView) this.findViewById(R.id.lMTitleView);
		titleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
		titleView.setTitleName(this.getIntent().getStringExtra("name"));
		titleView.setLeftRelativeLayoutClick(new QuestionnaireDetailsBackListener(this));
		
		
		String outreach = this.getIntent().getStringExtra("outreach");
		Log.e("链接", outreach);
		this.webView = (WebView)this.findViewById(R.id.webview);
		this.webView.loadUrl(outreach);
		
		WebSettings setting = this.webView.getSettings();
		
		//设置自动播放  
		this.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
				 
		//允许js自动打开窗口  
		this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		
		setting.setJavaScriptEnabled(true);
		setting.setJavaScriptCanOpenWindowsAutomatically(true);
		// Wide viewport together with overview mode lays the page out at its own width and then
		// zooms out to fit the screen.
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		setting.setSupportZoom(true);		
		setting.setBuiltInZoomControls(false);
		setting.setLoadsImagesAutomatically(true);
		setting.setDefaultFontSize(16);
		setting.setDefaultTextEncodingName("utf-8");		
		// LOAD_NO_CACHE fetches from the network every time instead of reusing a cached copy.
		setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

		this.webView.setWebViewClient(new QuestionnaireDetailsWebViewClient(this));
	} 
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        // WebView.destroy expects the view to be out of the view hierarchy, so it is removed from
        // its parent first.
        ViewParent parent = webView.getParent();
        if ( parent != null ) {
        	((ViewGroup)parent).removeView(webView);
        }
        this.webView.stopLoading();  
        this.webView.getSettings().setJavaScriptEnabled(false);  
        this.webView.clearHistory();  
        this.webView.clearView();  
        this.webView.removeAllViews();   
        this.webView.destroy();  		
    }

}
