package app.request.dialog;

import android.view.View;

/**
 * A PromptDialog's button: closes the dialog, then runs the button's own listener.
 */
public class DialogButtonListener implements View.OnClickListener {
    public final PromptDialog dialog;
    public final View.OnClickListener listener;

    public DialogButtonListener(PromptDialog dialog, View.OnClickListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first closes the dialog even when the listener is null or throws.
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
