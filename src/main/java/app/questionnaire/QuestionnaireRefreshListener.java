/*
 * Ties the questionnaire list's pull gesture to loading, so that each refresh runs one new
 * QuestionnaireLoadTask.
 */
package app.questionnaire;

import android.widget.ListView;

import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.questionnaire.QuestionnaireActivity;

/**
 * Every pull, from either end, starts a fresh QuestionnaireLoadTask.
 */
public class QuestionnaireRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>{

    public final QuestionnaireActivity activity;

    public QuestionnaireRefreshListener(QuestionnaireActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A qualified inner-class instance is needed because the task class is declared inside
        // QuestionnaireActivity.
        activity.new QuestionnaireLoadTask().execute();
    }

}
