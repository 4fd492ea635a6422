/*
 * Fills the notice details screen from a load result, or shows a one-button prompt that closes the
 * screen. Code 1 parses content as a JSON object and copies its title, createDate and content
 * fields into the activity's three text views. Codes 2 and 3 build a PromptDialog whose only
 * button finishes the activity. Any other code does nothing.
 */
package app.notice;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import app.request.dialog.DialogButtonListener;
import app.request.dialog.PromptDialog;
import app.request.progress.ResultCallback;

import com.jalnelia.notice.NoticeDetailsActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeDetailsLoadCallback implements ResultCallback{

    public final NoticeDetailsActivity activity;

    public NoticeDetailsLoadCallback(NoticeDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        switch (code) {
        case 1:
            // A malformed body is reported like a data error.
            try {
                JSONObject json = new JSONObject(content);
                
                // optString returns an empty string for a missing key, so an absent field blanks
                // its view instead of raising an error.
                activity.nameText.setText(json.optString("title"));
                activity.timeText.setText(json.optString("createDate"));
                activity.contentText.setText(json.optString("content"));
            } catch (JSONException e) {
            	e.printStackTrace();
            	// Re-entering with code 2 reuses the prompt path, so a parse failure also ends by
            	// closing the screen once the user confirms.
            	onResult(2, "数据解析错误");
            }
            break;
        // Codes 2 and 3 share one prompt, so content is shown as-is in the dialog's message text.
        case 2:
        case 3:
        	PromptDialog dialog = new PromptDialog(activity);
            dialog.messageText.setText(content);
            // Click action handed to DialogButtonListener below together with the dialog; it
            // finishes the details activity.
            View.OnClickListener ok = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            };
            Button yesbutton = new Button(dialog.context);
            yesbutton.setText("确定");
            yesbutton.setTextSize(21);
            yesbutton.setGravity(Gravity.CENTER);
            // Both dimensions are MATCH_PARENT with weight 1, so the single button fills the
            // dialog's button row.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            yesbutton.setLayoutParams(layoutParams);
            yesbutton.setBackgroundColor(Color.TRANSPARENT);
            yesbutton.setOnClickListener(new DialogButtonListener(dialog, ok));
            yesbutton.setTextColor(Color.parseColor("#007aff"));
            dialog.buttonLayout.addView(yesbutton);
            dialog.show();
            break;
        }
    }
    
}
