/*
 * Builds a dialog in code whose centred message sits above a horizontal strip for the caller's
 * buttons; a button wrapped in DialogButtonListener closes it before running its own action.
 */
package app.request.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message with a row of buttons that the caller adds to buttonLayout.
 */
public class PromptDialog extends Dialog {
    public final Context context;
    public final TextView messageText;
    public final LinearLayout buttonLayout;

    public PromptDialog(Context context) {
        super(context);
        this.context = context;
        // 16 dp in pixels: at density 2 it is 32 px of message padding, and the button strip is
        // three times that, 96 px tall.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        messageText = new TextView(context);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(padding, padding, padding, padding);
        content.addView(messageText);
        buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(buttonLayout, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, padding * 3));
        setContentView(content);
        // Back presses and outside taps do not close it, so only a button or a dismiss call can.
        setCancelable(false);
    }
}
