/*
 * Applies a list-load result to the questionnaire list, choosing behaviour by the list view's
 * current pull mode. A pull from the start replaces the items and a pull from the end appends to
 * them. On codes 2 and 3 a first-page load shows a reminder state, while a later page only shows a
 * toast.
 */
package app.questionnaire;

import app.request.progress.ResultCallback;

import com.fenvirex.LMApplication.LMApplication;
import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.questionnaire.QuestionnaireActivity;

import org.json.JSONArray;
import org.json.JSONException;

public class QuestionnaireLoadCallback implements ResultCallback {

    public final QuestionnaireActivity activity;

    public QuestionnaireLoadCallback(QuestionnaireActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        PullToRefreshBase.Mode refreshMode = PullToRefreshBase.Mode.PULL_FROM_START;
        // The refresh indicator is stopped before the switch, so it also stops for a code that no
        // case handles.
        activity.listView.onRefreshComplete();
        switch (code) {
        case 1:
            activity.reminderView.hide();
            
            try {
                JSONArray array = new JSONArray(content);
                
                if (activity.listView.getCurrentMode() == refreshMode) {
                    activity.page = 0;
                    activity.items = array;
                } else {
                    // For example, a refresh followed by two pulls from the end leaves page at 2,
                    // with three batches in items.
                    activity.page++;
                    for (int i = 0; i < array.length(); i++) {
                        activity.items.put(array.getJSONObject(i));
                    }
                }
                
                activity.adapter.notifyDataSetChanged();
            } catch (JSONException e) {
            	// A malformed body leaves the list unchanged, although the reminder view has
            	// already been hidden.
            	e.printStackTrace();
            }
            break;
        case 2:
            if (activity.listView.getCurrentMode() == refreshMode) {
                activity.reminderView.setFriendlyReminderStateFailure(content);
            } else {
                LMApplication.showToast(activity, content);
            }
            break;
        case 3:
            if (activity.listView.getCurrentMode() == refreshMode) {
                activity.reminderView.setFriendlyReminderStateOvertime(content);
            } else {
                LMApplication.showToast(activity, content);
            }
            break;
        }
        
        // Restoring BOTH after every result undoes the PULL_FROM_START that
        // QuestionnaireReminderListener sets before a retry.
        activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
    }
    
}
