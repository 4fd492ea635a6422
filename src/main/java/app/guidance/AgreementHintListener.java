/*
 * Click listener that only shows a toast saying the user notice and privacy agreement must be
 * accepted before the app can be used.
 */
package app.guidance;

import android.view.View;

import com.fenvirex.GuidanceActivity.GuidanceActivity;
import com.fenvirex.LMApplication.LMApplication;

/**
 * 提示用户需要先同意协议
 */
public class AgreementHintListener implements View.OnClickListener {
  public final GuidanceActivity activity;

  public AgreementHintListener(GuidanceActivity act) {
    activity = act;
  }

  @Override
  public void onClick(View v) {
    LMApplication.showToast(activity, "您需要同意《用户须知及隐私协议》，才能正常使用软件。");
  }
}
