/*
 * On code 1, replaces the whole news array of the main screen's adapter with the parsed body and
 * tells the list to redraw. Codes 2 and 3 show the body as a toast.
 */
package home.callbacks;

import com.fenvirex.LMApplication.LMApplication;
import com.jalnelia.homepage.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.request.progress.ResultCallback;

/**
 * 热门信息下具体列表内容请求响应回调
 */
public class HomeListCallback implements ResultCallback {

    public final MainActivity activity;

    public HomeListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        switch (code) {
            case 1: // 成功
                try {
                    // If parsing fails, the adapter keeps its previous array and no redraw is
                    // requested.
                    activity.adapter.news = new JSONArray(content);
                    activity.adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2: // 失败
            case 3: // 超时
                LMApplication.showToast(activity, content);
                break;
        }
    }

}
