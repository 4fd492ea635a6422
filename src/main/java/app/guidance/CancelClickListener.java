/*
 * Dialog button listener whose only action is setting result code 2 on the guidance activity.
 */
package app.guidance;

import android.content.DialogInterface;

import com.fenvirex.GuidanceActivity.GuidanceActivity;

public class CancelClickListener implements DialogInterface.OnClickListener {
  public final GuidanceActivity activity;

  public CancelClickListener(GuidanceActivity activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    activity.setResult(2);
  }
}
