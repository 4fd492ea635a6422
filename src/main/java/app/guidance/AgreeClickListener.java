/*
 * Handles the agree button of the guidance agreement popup: it saves the agreement flag, closes
 * the popup, restores full window opacity, then asks the activity for its required permissions.
 */
package app.guidance;

import android.view.View;
import android.view.WindowManager;

import app.prefs.PrefsHelper;

import com.fenvirex.GuidanceActivity.GuidanceActivity;

public class AgreeClickListener implements View.OnClickListener {
  public final GuidanceActivity activity;

  public AgreeClickListener(GuidanceActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    PrefsHelper prefsHelper = PrefsHelper.getInstance(this.activity);
    prefsHelper.editor.putString("isAgree", "同意");
    // commit writes synchronously, so the flag is saved before permissions are requested.
    prefsHelper.editor.commit();

    activity.agreementPopup.dismiss();
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = 1.0f;
    activity.getWindow().setAttributes(lp);

    activity.requestRequiredPermissions();
  }
}
