package com.jalnelia.crossborder;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.common.config.AppConfig;
import app.prefs.PrefsHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.StubServer;

/**
 * Base of the app's tests: the server stand-in runs for them, the app's singletons start afresh,
 * and helpers start screens, wait on the main looper, and touch views as a finger would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
        }
        // Drops the cached prefs helper so that values a test writes do not carry into the next
        // test.
        PrefsHelper.instance = null;
        // This runs before every test, which undoes tests that point baseUrl elsewhere.
        AppConfig.getInstance().init(RuntimeEnvironment.getApplication(),
                "https://server.invalid/CrossBorder/", "https://server.invalid/", "#ffffff", "#4a4a4a", "#4a4a4a");
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent intent(Class<?> type, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come as key, value pairs. A trailing key without a value is dropped.
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Runs the main looper until the condition holds, for at most 15 s of real time. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline. Each round idles the main looper and then sleeps 20 ms, giving
        // background work time to post its results.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked before the deadline, so one that first holds on the last
            // round still passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the next app screen started, after waiting for one. */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The array carries the value out of the lambda. getNextStartedActivity consumes each
        // intent, so intents without a component are discarded while waiting.
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        return next[0];
    }

    /** A drag by dy pixels from the middle of the view, in steps, then let go. */
    public static void drag(View view, float dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of dy/10, 10 ms apart. With dy -300 each step moves up 30 px. A negative dy
        // drags upward, and the release comes at t+120.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The texts that a view shows, in order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden views contribute nothing, and neither do their children. Texts are collected
        // depth first, and empty ones are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
