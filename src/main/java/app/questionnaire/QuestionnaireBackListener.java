/*
 * Finishes the questionnaire list activity when the view this listener is attached to is clicked.
 */
package app.questionnaire;

import android.view.View;

import com.jalnelia.questionnaire.QuestionnaireActivity;

public class QuestionnaireBackListener implements View.OnClickListener{

    public final QuestionnaireActivity activity;

    public QuestionnaireBackListener(QuestionnaireActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
