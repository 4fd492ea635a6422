package home.callbacks;

import com.fenvirex.LMApplication.LMApplication;
import com.jalnelia.homepage.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.request.progress.ResultCallback;

/**
 * 热门信息2个标题响应回调
 */
public class HomeTitleCallback implements ResultCallback {

    public final MainActivity activity;

    public HomeTitleCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        switch (code) {
            case 1: // 成功
                try {
                    // Stored on the activity before the titles are set, so it is kept even if
                    // setting titles fails.
                    activity.notices = new JSONArray(content);
                    // optJSONObject returns null when fewer than two notices come back, so calling
                    // optString on it throws a NullPointerException that this catch does not
                    // handle.
                    activity.noticeText1.setText(activity.notices.optJSONObject(0).optString("title"));
                    activity.noticeText2.setText(activity.notices.optJSONObject(1).optString("title"));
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
