/*
 * Dialog button listener that opens the system details page for this app and starts it for a
 * result with request code 2, so the guidance activity hears back when the user returns.
 */
package app.guidance;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenvirex.GuidanceActivity.GuidanceActivity;

public class OpenSettingsListener implements DialogInterface.OnClickListener {
  public final GuidanceActivity activity;

  public OpenSettingsListener(GuidanceActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    // The package: URI selects this app's own settings entry.
    intent.setData(Uri.parse("package:" + activity.getPackageName()));
    activity.startActivityForResult(intent, 2);
  }
}
