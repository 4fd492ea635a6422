/*
 * On code 1, stores the parsed body as activity.notices and shows the "title" of its first two
 * entries in noticeText1 and noticeText2. Codes 2 and 3 show the body as a toast.
 */
package home.callbacks;

import com.fenvirex.LMApplication.LMApplication;
import com.jalnelia.homepage.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
                    activity.notices = new JSONArray(content);
                    // With fewer than two notices, a line with no notice is left empty.
                    JSONObject first = activity.notices.optJSONObject(0);
                    // optJSONObject returns null for an index past the end or for a non-object
                    // entry, and the checks below turn that null into an empty line. Entries past
                    // index 1 are stored but not shown.
                    JSONObject second = activity.notices.optJSONObject(1);
                    activity.noticeText1.setText(first == null ? "" : first.optString("title"));
                    activity.noticeText2.setText(second == null ? "" : second.optString("title"));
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
