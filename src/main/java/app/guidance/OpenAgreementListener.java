/*
 * Click listener that starts XieyiActivity on top of the guidance activity, leaving the guidance
 * activity and its state in place underneath.
 */
package app.guidance;

import android.content.Intent;
import android.view.View;

import com.fenvirex.GuidanceActivity.GuidanceActivity;
import com.jalnelia.homepage.XieyiActivity;

public class OpenAgreementListener implements View.OnClickListener {
  public final GuidanceActivity activity;

  public OpenAgreementListener(GuidanceActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, XieyiActivity.class);
    activity.startActivity(intent);
  }
}
