/*
 * Finishes the questionnaire details activity when the view this listener is attached to is
 * clicked, returning the user to the previous screen.
 */
package app.questionnaire;

import android.view.View;

import com.jalnelia.questionnaire.QuestionnaireDetailsActivity;

public class QuestionnaireDetailsBackListener implements View.OnClickListener{

    public final QuestionnaireDetailsActivity activity;

    public QuestionnaireDetailsBackListener(QuestionnaireDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
