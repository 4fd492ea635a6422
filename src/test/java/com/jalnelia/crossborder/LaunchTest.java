/*
 * Walks GuidanceActivity's launch paths: on first run, the agreement popup, then the storage
 * permission, two guidance pages, the splash page and the hand-off to MainActivity. Other tests
 * cover a launch that skips the popup when agreement and permission already exist, leaving the
 * splash page early, and a refusal sent through the system's app settings page. The agreement page
 * is checked as well. page reads which fragment currently fills R.id.guidanceContainer, and
 * tapPage clicks that container and idles the looper so the fragment change commits before the
 * next page call. The path taken depends on the "isAgree" preference and on the shadow
 * application's granted permissions, which tests set before launching.
 */
package com.jalnelia.crossborder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import app.guidance.GuidanceFirstFragment;
import app.guidance.GuidanceSecondFragment;
import app.guidance.GuidanceSplashFragment;
import app.prefs.PrefsHelper;

import com.fenvirex.GuidanceActivity.GuidanceActivity;
import com.fenvirex.LMTitleView.LMTitleView;
import com.jalnelia.homepage.MainActivity;
import com.jalnelia.homepage.XieyiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class LaunchTest extends AppTest {

    /**
     * One grant result, matching the single permission the activity asks for.
     */
    static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED};

    GuidanceActivity launch() {
        return start(GuidanceActivity.class, intent(GuidanceActivity.class));
    }

    Class<?> page(GuidanceActivity guidance) {
        return guidance.getSupportFragmentManager().findFragmentById(R.id.guidanceContainer).getClass();
    }

    void tapPage(GuidanceActivity guidance) {
        guidance.findViewById(R.id.guidanceContainer).performClick();
        idle();
    }

    @Test
    public void firstLaunchAgreesThenLeadsThroughTheGuidanceToTheHomeScreen() throws Exception {
        GuidanceActivity guidance = launch();
        waitFor(() -> guidance.agreementPopup.isShowing());
        // While the popup shows, the window is dimmed to half alpha; agreeing restores it to 1.
        assertEquals(0.5f, guidance.getWindow().getAttributes().alpha, 0);
        View popup = guidance.agreementPopup.getContentView();

        // Tapping the hint text does not agree; it only toasts that agreement is required.
        popup.findViewById(R.id.agreementHintText).performClick();
        assertEquals("您需要同意《用户须知及隐私协议》，才能正常使用软件。", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.agreementLinkText).performClick();
        assertEquals(XieyiActivity.class.getName(), nextStarted(guidance).getComponent().getClassName());

        popup.findViewById(R.id.agreeButton).performClick();
        // The agreement is stored as the string "同意" under "isAgree", the same value
        // aLaunchAfterAgreeingSkipsThePopup seeds to skip the popup.
        assertEquals("同意", PrefsHelper.getInstance(guidance).prefs.getString("isAgree", null));
        assertFalse(guidance.agreementPopup.isShowing());
        assertEquals(1f, guidance.getWindow().getAttributes().alpha, 0);
        // Robolectric records the permission request instead of showing a system dialog, so the
        // test answers it itself below.
        ShadowActivity.PermissionsRequest request = shadowOf(guidance).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // The recorded request code is passed back so the activity matches the answer to its own
        // request.
        guidance.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, GRANTED);
        idle();
        assertEquals(GuidanceFirstFragment.class, page(guidance));
        tapPage(guidance);
        assertEquals(GuidanceSecondFragment.class, page(guidance));
        tapPage(guidance);
        assertEquals(GuidanceSplashFragment.class, page(guidance));
        // Reaching the splash page starts MainActivity, but the guidance finishes only later, so
        // the test polls for it.
        assertEquals(MainActivity.class.getName(), nextStarted(guidance).getComponent().getClassName());
        waitFor(guidance::isFinishing);
    }

    @Test
    public void aLaunchAfterAgreeingSkipsThePopup() throws Exception {
        // commit writes synchronously, so the preference is in place before the activity reads it
        // at launch.
        PrefsHelper.getInstance(RuntimeEnvironment.getApplication()).editor.putString("isAgree", "同意").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GuidanceActivity guidance = launch();
        idle();
        // The popup field stays null, so on this path the popup is never built.
        assertNull(guidance.agreementPopup);
        assertEquals(GuidanceFirstFragment.class, page(guidance));
    }

    @Test
    public void leavingTheSplashPageWithinTwoSecondsOpensNothingAndCrashesNothing() throws Exception {
        // setup runs create, start and resume; showPage(2) jumps straight to the third page, the
        // splash page.
        ActivityController<GuidanceActivity> controller = Robolectric.buildActivity(GuidanceActivity.class).setup();
        controller.get().showPage(2);
        idle();
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // Any uncaught exception from another thread during the wait is recorded here instead of
        // only being printed.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            controller.pause().stop().destroy();
            // Sleeping 2.5 s outlasts the two-second splash delay, so anything the splash page
            // left pending would fire during this wait.
            Thread.sleep(2500);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
        // No crash and no started activity show that destroying the activity stopped what the
        // splash page had pending.
        assertEquals(List.of(), crashes);
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aRefusedPermissionOffersTheSettingsPageAndChecksAgainOnReturn() throws Exception {
        GuidanceActivity guidance = launch();
        guidance.onRequestPermissionsResult(1, GuidanceActivity.REQUIRED_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());

        // Declining the settings offer ends the guidance with result code 2.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(2, shadowOf(guidance).getResultCode());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        ShadowActivity.IntentForResult settings = shadowOf(guidance).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals("package:com.jalnelia.crossborder", settings.intent.getDataString());
        // The settings page is started for a result with request code 2, so its return comes back
        // to the activity.
        assertEquals(2, settings.requestCode);

        shadowOf(guidance.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The permission is granted before the return and the result is RESULT_CANCELED, yet the
        // guidance goes on; it re-checks the permission on return instead of trusting the result
        // code.
        shadowOf(guidance).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(GuidanceFirstFragment.class, page(guidance));
    }

    @Test
    public void theAgreementPageClosesOnBack() {
        XieyiActivity agreement = start(XieyiActivity.class, intent(XieyiActivity.class));
        // The agreement text is the first text found on the screen.
        assertTrue(texts(agreement.getWindow().getDecorView()).get(0).startsWith("欢迎使用本软件"));
        ((LMTitleView) agreement.findViewById(R.id.lMTitleView)).leftRelativeLayout.performClick();
        assertTrue(agreement.isFinishing());
    }
}
