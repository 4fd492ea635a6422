package app.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import app.common.config.AppConfig;
import app.request.progress.ProgressJsonHandler;
import app.request.progress.ResultCallback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import java.util.HashMap;

/**
 * Request helper: posts a method's form to the server under a progress dialog and hands the
 * reply to the screen's callback through ProgressJsonHandler.
 */
public class RequestHelper {
    /**
     * One client serves every post, and posts run asynchronously, so post returns before any reply
     * arrives.
     */
    public static final AsyncHttpClient client = new AsyncHttpClient();

    /**
     * Posts params to AppConfig's baseUrl + method. The dialog, titled with title and showing msg,
     * stays up until the handler dismisses it.
     */
    public static void post(Context context, String title, String method, HashMap<String, String> params,
                            String msg, ResultCallback callback) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(msg);
        // Back cannot close the dialog, so it stays up until ProgressJsonHandler dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // method is appended with no separator, so baseUrl must end with a slash or method must
        // start with one.
        String url = AppConfig.getInstance().baseUrl + method;
        log(title, "请求", url + " " + params);
        client.post(context, url, new RequestParams(params), new ProgressJsonHandler(dialog, title, callback));
    }

    /** Logs one step of a request. */
    public static void log(String tag, String title, String info) {
        // String.valueOf turns a null tag into "null" rather than throwing.
        Log.i(String.valueOf(tag), title + ": " + info);
    }
}
