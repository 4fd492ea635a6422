/*
 * Drives the home screen under Robolectric against the local HTTP server and checks what it shows
 * and where each tap, swipe, button or key leads. loadedHome starts MainActivity and polls until
 * the hot-article adapter, categories, notices and banner have all been filled, so every test
 * begins from a fully answered screen. Touches are sent as a down and an up at one window point
 * through the activity's dispatchTouchEvent, so the view hierarchy's own hit-testing decides which
 * view gets them. Started intents are read back from the shadow activity one at a time, so a later
 * assertNull proves nothing else was started.
 */
package com.jalnelia.crossborder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.common.config.AppConfig;

import com.fenvirex.AdvertisementView.AdvertisementWebActivity;
import com.jalnelia.homepage.MainActivity;
import com.jalnelia.news.NewsFindActivity;
import com.jalnelia.news.NewsListActivity;
import com.jalnelia.notice.NoticeListActivity;
import com.jalnelia.questionnaire.QuestionnaireActivity;
import com.jalnelia.shiping.ShipingActivity;

import home.callbacks.HomeTitleCallback;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;

public class HomeTest extends AppTest {

    /**
     * The four parts load separately, so waiting on only one would let a test read a part that is
     * still empty, such as a banner not yet built.
     */
    MainActivity loadedHome() throws InterruptedException {
        MainActivity home = start(MainActivity.class, intent(MainActivity.class));
        waitFor(() -> home.adapter.getCount() > 0 && home.categories.length() > 0
                && home.notices.length() > 0 && home.advertisementView.getIsDone());
        return home;
    }

    static void tapMiddle(MainActivity home, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // getLocationInWindow gives the view's top-left, so a view at (40, 300) sized 200 by 60 is
        // tapped at its centre (140, 330).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down by 50 ms, well under the long-press timeout, so the
        // gesture counts as a plain tap.
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click to the main looper on ACTION_UP, so the looper must idle before the
        // caller reads which activity started.
        idle();
    }

    @Test
    public void showsTheServersBannerCategoriesNoticesAndHotArticles() throws Exception {
        MainActivity home = loadedHome();
        // The flipper holds one child per banner ad and the page control one indicator per ad, so
        // both counts match the three ads served.
        assertEquals(3, home.advertisementView.flipper.getChildCount());
        assertEquals(3, home.advertisementView.pageControl.imageViews.length());
        assertEquals("新闻动态", home.text1.getText().toString());
        assertEquals("视频专区", home.text8.getText().toString());
        assertEquals("关于举办跨境电商业务培训班的通知", home.noticeText1.getText().toString());
        assertEquals("关于申报跨境电商扶持资金的通知", home.noticeText2.getText().toString());
        assertEquals(3, home.articleListView.getChildCount());
        assertEquals("综试区跨境电商进出口额再创新高", texts(home.articleListView.getChildAt(0)).get(0));
        // baseUrl starting with the server's host shows the app's requests were pointed at the
        // local server.
        assertTrue(AppConfig.getInstance().baseUrl.startsWith(server.host()));

        // Feeding a one-item list straight to the callback with code 1, the success code, shows
        // that a missing second notice clears its line to empty rather than keeping the old text.
        new HomeTitleCallback(home).onResult(1, "[{\"title\": \"唯一的通知\"}]");
        assertEquals("唯一的通知", home.noticeText1.getText().toString());
        assertEquals("", home.noticeText2.getText().toString());
    }

    @Test
    public void aTapOnTheBannerOpensThatAdsPage() throws Exception {
        MainActivity home = loadedHome();
        int[] at = new int[2];
        home.advertisementView.getLocationInWindow(at);
        // A point 20 px inside the banner's top-left corner falls on the banner itself, so the tap
        // reaches the advertisement view.
        float x = at[0] + 20, y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent ad = nextStarted(home);
        assertEquals(AdvertisementWebActivity.class.getName(), ad.getComponent().getClassName());
        // The expected URL joins baseUrl with the detail page of the first ad shown, whose aid is
        // 1.
        assertEquals(AppConfig.getInstance().baseUrl + "1/adsDetails.html?aid=1", ad.getStringExtra("url"));
        // Null here means the one tap started exactly one activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aTapBesideTheBannerOpensNoAd() throws Exception {
        MainActivity home = loadedHome();
        ArrayList<View> search = new ArrayList<>();
        // The search entry has no field on the activity, so it is found by its visible text.
        home.getWindow().getDecorView().findViewsWithText(search, "搜索文章", View.FIND_VIEWS_WITH_TEXT);
        tapMiddle(home, search.get(0));
        assertEquals(NewsFindActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The title bar lies outside the banner, so tapping it must start nothing; only taps
        // landing on the banner count as ad clicks.
        tapMiddle(home, home.titleView);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aSwipeOnTheBannerShowsTheNextAdAndMovesTheDot() throws Exception {
        MainActivity home = loadedHome();
        int[] at = new int[2];
        home.advertisementView.getLocationInWindow(at);
        float y = at[1] + 20;
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, y, 0));
        // Down at x 200 and up at x 100 on the banner's row is a 100 px leftward swipe, which
        // moves the flipper from child 0 to 1 and keeps it flipping, and starts no activity
        // because it is not a tap.
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, y, 0));
        assertEquals(1, home.advertisementView.flipper.getDisplayedChild());
        assertTrue(home.advertisementView.flipper.isFlipping());
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void categoriesOpenTheirScreenByTypeAndTheButtonsOpenSearchAndNotices() throws Exception {
        MainActivity home = loadedHome();
        // Each row holds the category view's tag, the activity it must open, and the id and name
        // extras it must pass; the tag is the category's position, so tag "0" opens the category
        // with id "1".
        String[][] expected = {{"0", NewsListActivity.class.getName(), "1", "新闻动态"},
                {"6", QuestionnaireActivity.class.getName(), "7", "调查问卷"},
                {"7", ShipingActivity.class.getName(), "8", "视频专区"}};
        for (String[] row : expected) {
            home.getWindow().getDecorView().findViewWithTag(row[0]).performClick();
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(row[1], opened.getComponent().getClassName());
            assertEquals(row[2], opened.getStringExtra("id"));
            assertEquals(row[3], opened.getStringExtra("name"));
        }
        // The click handlers are called directly with a null view instead of through a touch.
        home.sousuoClick(null);
        assertEquals(NewsFindActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.gonggaoClick(null);
        assertEquals(NoticeListActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // With categories emptied, a click on tag "0" has no entry to read and must start nothing
        // rather than throw.
        home.categories = new JSONArray();
        home.getWindow().getDecorView().findViewWithTag("0").performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds() throws Exception {
        MainActivity home = loadedHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // A back key down must be consumed by the activity, returning true, rather than passed on
        // to the default handling that would close it.
        assertTrue(home.dispatchKeyEvent(back));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // Moving the last press 2100 ms into the past puts it outside the two-second window, so
        // the next press counts as a first press and only shows the toast again.
        home.lastBackPressTime -= 2100;
        // Resetting makes the following assertion see a toast raised by the second press, not the
        // one left from the first.
        ShadowToast.reset();
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        SecurityManager previous = System.getSecurityManager();
        // checkExit throws, turning the app's exit call into an exception the test can catch;
        // checkPermission is emptied so every other check, including setting the manager, still
        // passes.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.dispatchKeyEvent(back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restoring the previous manager in finally keeps later tests and the JVM's own exit
            // working even when the assertion fails.
            System.setSecurityManager(previous);
        }
        // The activity is already finishing although the exit threw, so finish runs before the
        // exit is attempted.
        assertTrue(home.isFinishing());
    }

    @Test
    public void theAdPageLoadsItsLinkAndBackClosesIt() {
        AdvertisementWebActivity page = start(AdvertisementWebActivity.class,
                intent(AdvertisementWebActivity.class, "url", "http://127.0.0.1/ad"));
        // The ad page loads its url extra unchanged, with no baseUrl prefix.
        assertEquals("http://127.0.0.1/ad", shadowOf(page.webView).getLastLoadedUrl());
        // leftRelativeLayout is the title bar's back area.
        page.titleView.leftRelativeLayout.performClick();
        assertTrue(page.isFinishing());
    }
}
