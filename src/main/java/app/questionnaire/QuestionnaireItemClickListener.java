/*
 * Opens the questionnaire details screen for a tapped row, passing the row's name and outreach
 * values as extras.
 */
package app.questionnaire;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnelia.questionnaire.QuestionnaireActivity;
import com.jalnelia.questionnaire.QuestionnaireDetailsActivity;

import org.json.JSONObject;

public class QuestionnaireItemClickListener implements AdapterView.OnItemClickListener{

    public final QuestionnaireActivity activity;

    public QuestionnaireItemClickListener(QuestionnaireActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The cast assumes the adapter holds JSONObjects.
        JSONObject object = (JSONObject) parent.getAdapter().getItem(position);
        Intent it = new Intent(activity, QuestionnaireDetailsActivity.class);
        // optString passes an empty string for either key when the row object lacks it, so the
        // details screen always receives both extras.
        it.putExtra("name", object.optString("name"));
        it.putExtra("outreach", object.optString("outreach"));
        activity.startActivity(it);
    }
    
}
