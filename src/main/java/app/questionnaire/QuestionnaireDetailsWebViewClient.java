/*
 * Keeps every link navigation inside the same WebView by loading the URL itself and returning true
 * to show that the navigation was handled.
 */
package app.questionnaire;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalnelia.questionnaire.QuestionnaireDetailsActivity;

public class QuestionnaireDetailsWebViewClient extends WebViewClient{

    public QuestionnaireDetailsWebViewClient(QuestionnaireDetailsActivity activity) {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
    
}
