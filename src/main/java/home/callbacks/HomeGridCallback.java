/*
 * Fills the main screen's eight category buttons from a category request. On code 1 the body is
 * parsed into activity.categories. Entries 0 to 7 then supply, in order, the icon for icon1 to
 * icon8 through ImageDisplayer and the label for text1 to text8 from "name". Codes 2 and 3 show
 * the body as a toast, and any other code does nothing.
 */
package home.callbacks;

import app.imagecache.ImageDisplayer;

import com.fenvirex.LMApplication.LMApplication;
import com.jalnelia.homepage.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.request.progress.ResultCallback;

/**
 * 八个按钮网络请求回调
 */
public class HomeGridCallback implements ResultCallback {

    public final MainActivity activity;

    public HomeGridCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        switch (code) {
            case 1: // 成功
                try {
                    // The new array is stored before any view is touched, so activity.categories
                    // holds it even if filling the buttons stops part-way.
                    activity.categories = new JSONArray(content);
                    // Slots are filled one after another. If the array has fewer than eight
                    // entries, or an entry lacks "image" or "name", a JSONException is thrown at
                    // that slot. The slots before it keep their new values and the rest keep their
                    // old ones. For example, a five-entry array sets icon1 to icon5 and text1 to
                    // text5, then stops when it reaches index 5.
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon1,
                            activity.categories.getJSONObject(0).getString(
                                    "image"), 0);
                    activity.text1.setText(activity.categories.getJSONObject(0)
                            .getString("name"));
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon2,
                            activity.categories.getJSONObject(1).getString(
                                    "image"), 0);
                    activity.text2.setText(activity.categories.getJSONObject(1)
                            .getString("name"));
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon3,
                            activity.categories.getJSONObject(2).getString(
                                    "image"), 0);
                    activity.text3.setText(activity.categories.getJSONObject(2)
                            .getString("name"));
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon4,
                            activity.categories.getJSONObject(3).getString(
                                    "image"), 0);
                    activity.text4.setText(activity.categories.getJSONObject(3)
                            .getString("name"));
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon5,
                            activity.categories.getJSONObject(4).getString(
                                    "image"), 0);
                    activity.text5.setText(activity.categories.getJSONObject(4)
                            .getString("name"));
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon6,
                            activity.categories.getJSONObject(5).getString(
                                    "image"), 0);
                    activity.text6.setText(activity.categories.getJSONObject(5)
                            .getString("name"));
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon7,
                            activity.categories.getJSONObject(6).getString(
                                    "image"), 0);
                    activity.text7.setText(activity.categories.getJSONObject(6)
                            .getString("name"));
                    // This is the last slot filled; entries past index 7 are never read.
                    ImageDisplayer.getInstance(activity).display(
                            activity.icon8,
                            activity.categories.getJSONObject(7).getString(
                                    "image"), 0);
                    activity.text8.setText(activity.categories.getJSONObject(7)
                            .getString("name"));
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
