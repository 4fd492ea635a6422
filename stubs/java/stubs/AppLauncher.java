/*
 * App launcher, a stand-in for an Android device: runs the app under Robolectric against the
 * server stand-in, from its launcher activity as Android would, and prints what each screen shows
 * as a user goes from the agreement to the home screen. Run by the README's start command.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.fenvirex.GuidanceActivity.GuidanceActivity;
import com.jalnelia.crossborder.AppTest;
import com.jalnelia.homepage.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppLauncher extends AppTest {

    static void show(String screen, Activity activity) {
        System.out.println("== " + screen + ": " + texts(activity.getWindow().getDecorView()));
    }

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.jalnelia.crossborder", GuidanceActivity.class.getName());
        GuidanceActivity guidance = Robolectric.buildActivity(GuidanceActivity.class, launch).setup().get();
        waitFor(() -> guidance.agreementPopup.isShowing());
        System.out.println("== agreement popup: " + texts(guidance.agreementPopup.getContentView()));

        System.out.println(">> tap 同意, then allow the storage permission");
        guidance.agreementPopup.getContentView().findViewById(com.jalnelia.crossborder.R.id.agreeButton).performClick();
        // The storage permission is granted straight on the shadow application, so no permission
        // dialog appears or is answered as it would be on a device.
        shadowOf(guidance.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        guidance.onRequestPermissionsResult(1, GuidanceActivity.REQUIRED_PERMISSIONS,
                new int[] {PackageManager.PERMISSION_GRANTED});
        for (int page = 0; page < 3; page++) {
            waitFor(() -> texts(guidance.getWindow().getDecorView()).size() > 0);
            show("guidance page " + (page + 1), guidance);
            if (page < 2) {
                System.out.println(">> tap the page");
                guidance.findViewById(com.jalnelia.crossborder.R.id.guidanceContainer).performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
            }
        }
        Intent next = nextStarted(guidance);
        MainActivity home = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> home.adapter.getCount() > 0 && home.categories.length() > 0
                && home.notices.length() > 0 && home.advertisementView.getIsDone());
        show("home (" + home.advertisementView.flipper.getChildCount() + " banner images)", home);
    }
}
