/*
 * Applies a search response to the result list, using the list's current mode to tell a first page
 * from a further one. PULL_FROM_START counts as a fresh load: it replaces articles and resets page
 * to 0. Any other mode appends the new entries and increments page, so page 0 plus a ten-item page
 * gives page 1 and ten more rows. Failures and timeouts go to the reminder bar on a fresh load and
 * to a toast otherwise. The refresh is ended first and the mode is set back to BOTH last, whatever
 * the code.
 */
package news.ui;

import com.fenvirex.LMApplication.LMApplication;
import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.news.NewsFindActivity;

import org.json.JSONArray;
import org.json.JSONException;

import app.request.progress.ResultCallback;

/**
 * 网络请求回调
 */
public class NewsFindResponseCallback implements ResultCallback {

    public final NewsFindActivity activity;

    public NewsFindResponseCallback(NewsFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        final PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.PULL_FROM_START;
        // Ending the refresh before the switch stops the spinner even when parsing fails or the
        // code matches no case.
        activity.listView.onRefreshComplete();
        switch (code) {
            case 1: // 成功
                activity.reminderView.hide();
                try {
                    JSONArray array = new JSONArray(content);
                    if (activity.listView.getCurrentMode() == mode) {
                        activity.page = 0;
                        activity.articles = array;
                    } else {
                        activity.page++;
                        for (int j = 0; j < array.length(); j++) {
                            activity.articles.put(array.getJSONObject(j));
                        }
                    }
                    activity.adapter.news = activity.articles;
                    activity.adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2: // 失败
                if (activity.listView.getCurrentMode() == mode) {
                    activity.reminderView.setFriendlyReminderStateFailure(content);
                } else {
                    LMApplication.showToast(activity, content);
                }
                break;
            case 3: // 超时
                if (activity.listView.getCurrentMode() == mode) {
                    activity.reminderView.setFriendlyReminderStateOvertime(content);
                } else {
                    LMApplication.showToast(activity, content);
                }
                break;
        }
        // The mode is reset only after the branches above have compared getCurrentMode with
        // PULL_FROM_START, so the next pull can start from either end.
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

}
