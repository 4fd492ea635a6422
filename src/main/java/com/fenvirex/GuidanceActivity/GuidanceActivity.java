/*
 * Runs the first-start flow in one activity by swapping the fragment in its container. The page
 * field is -1 while the agreement popup or the permission request is pending, then 0 and 1 for the
 * two guidance fragments and 2 for the splash fragment. The agreed value in PrefsHelper's
 * preferences decides whether the popup is shown; once agreed, requestRequiredPermissions either
 * asks the system or goes straight to page 0. A denial shows an explanation dialog, and a later
 * result with request code 2 runs the check again.
 */
package com.fenvirex.GuidanceActivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.guidance.AgreeClickListener;
import app.guidance.AgreementHintListener;
import app.guidance.CancelClickListener;
import app.guidance.GuidanceFirstFragment;
import app.guidance.GuidanceSecondFragment;
import app.guidance.GuidanceSplashFragment;
import app.guidance.OpenAgreementListener;
import app.guidance.OpenSettingsListener;
import app.prefs.PrefsHelper;

import com.jalnelia.crossborder.R;

/**
 * Launcher: until the user has agreed to the agreement, a popup over the dimmed screen asks for
 * it; then the permissions the app needs, then the guidance pages, which a tap moves through, and
 * the splash page, which opens MainActivity.
 */
public class GuidanceActivity extends FragmentActivity {
  /**
   * Storage writing is the only entry; every entry must be granted before page 0 is shown.
   */
  public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  public PopupWindow agreementPopup;
  /**
   * -1 means no page is shown yet, so taps on the container do nothing until the first page
   * appears.
   */
  public int page = -1;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_guidance);
    findViewById(R.id.guidanceContainer).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Taps move only from page 0 to 1 and from 1 to 2; on the splash page (2) or before any
        // page (-1) they are ignored.
        if (page >= 0 && page < 2) {
          showPage(page + 1);
        }
      }
    });

    // The value is read with an empty default, so on a first start, with nothing stored, the popup
    // branch runs.
    if ("同意".equals(PrefsHelper.getInstance(this).prefs.getString("isAgree", ""))) {
      requestRequiredPermissions();
    } else {
      View content = LayoutInflater.from(this).inflate(R.layout.popup_agreement, null);
      content.findViewById(R.id.agreeButton).setOnClickListener(new AgreeClickListener(this));
      content.findViewById(R.id.agreementHintText).setOnClickListener(new AgreementHintListener(this));
      content.findViewById(R.id.agreementLinkText).setOnClickListener(new OpenAgreementListener(this));
      // Focusable (last argument true), as wide as the screen and as tall as its content.
      agreementPopup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT, true);
      agreementPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
      agreementPopup.setOutsideTouchable(false);
      final View root = getWindow().getDecorView();
      // Showing is posted to the decor view so that it runs once the window is attached;
      // showAtLocation needs a view with a window token.
      root.post(new Runnable() {
        @Override
        public void run() {
          WindowManager.LayoutParams lp = getWindow().getAttributes();
          // Dims the whole activity window to half opacity behind the popup.
          lp.alpha = 0.5f;
          getWindow().setAttributes(lp);
          agreementPopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
      });
    }
  }

  /** Goes on to the guidance pages once every required permission is granted, else explains. */
  public void requestRequiredPermissions() {
    for (String permission : REQUIRED_PERMISSIONS) {
      // The first ungranted permission requests the whole list at once, with request code 1, and
      // returns; the answer arrives in onRequestPermissionsResult.
      if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        requestPermissions(REQUIRED_PERMISSIONS, 1);
        return;
      }
    }
    showPage(0);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Any single denial shows the non-cancelable dialog and stops; an empty result array skips the
    // loop and goes on to page 0.
    for (int result : grantResults) {
      if (result != PackageManager.PERMISSION_GRANTED) {
        new AlertDialog.Builder(this)
            .setTitle("权限申请")
            .setMessage("软件需要存储权限来缓存图片，请在设置中打开。")
            .setPositiveButton("去设置", new OpenSettingsListener(this))
            .setNegativeButton("取消", new CancelClickListener(this))
            .setCancelable(false)
            .show();
        return;
      }
    }
    showPage(0);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Request code 2 re-runs the check, which asks again or moves on to page 0.
    if (requestCode == 2) {
      requestRequiredPermissions();
    }
  }

  public void showPage(int page) {
    this.page = page;
    // 0 and 1 give the guidance fragments; any other value, here 2, gives the splash fragment.
    Fragment fragment = page == 0 ? new GuidanceFirstFragment()
        : page == 1 ? new GuidanceSecondFragment() : new GuidanceSplashFragment();
    // replace removes the fragment shown before, so the container holds one page at a time.
    getSupportFragmentManager().beginTransaction().replace(R.id.guidanceContainer, fragment).commit();
  }
}
