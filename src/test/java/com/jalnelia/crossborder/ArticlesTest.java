/*
 * Drives the article list, search and article screens against the server that AppTest starts. Each
 * test opens a screen with intent extras, waits on the main looper until rows or a state appear,
 * then checks pull-to-refresh modes, layer heights and animation, the reminder view, and the web
 * page's address and progress line.
 */
package com.jalnelia.crossborder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.ListView;

import app.common.config.AppConfig;

import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.PullView.PullToRefreshBase.Mode;
import com.jalnelia.news.NewsDetailsActivity;
import com.jalnelia.news.NewsFindActivity;
import com.jalnelia.news.NewsListActivity;

import org.junit.Test;

import java.time.Duration;

public class ArticlesTest extends AppTest {

    /**
     * Takes the first text of the first visible row as its title; a row without text makes get(0)
     * throw.
     */
    static String firstTitle(ListView list) {
        return texts(list.getChildAt(0)).get(0);
    }

    @Test
    public void theListLoadsItsFirstPageThenAPullFromTheEndAppendsAndFromTheTopReloads() throws Exception {
        NewsListActivity list = start(NewsListActivity.class, intent(NewsListActivity.class, "id", "1", "name", "新闻动态"));
        assertEquals("新闻动态", ((LMTitleView) list.findViewById(R.id.lMTitleView)).titleTextView.getText().toString());
        // Also waits for refreshing to clear, since PullToRefreshBase ignores touches while it is
        // set and the next drag would do nothing.
        waitFor(() -> list.adapter.getCount() == 5 && !list.listView.refreshing);
        assertEquals("综试区跨境电商进出口额再创新高", firstTitle(list.listView.getRefreshableView()));

        // Scrolling to the last of the five rows and laying out lets isReadyForPullEnd hold, so
        // the upward drag counts as a pull from the end.
        list.listView.getRefreshableView().setSelection(4);
        idle();
        // 300 px up in ten 30 px steps: the first step passes touchSlop, and the full distance
        // passes refreshThreshold, so letting go refreshes.
        drag(list.listView, -300);
        assertEquals(Mode.PULL_FROM_END, list.listView.getCurrentMode());
        assertTrue(list.listView.refreshing);
        assertEquals(list.listView.refreshThreshold, list.listView.footerLayout.getLayoutParams().height);
        assertNotNull(list.listView.footerLayout.headerImage.getAnimation());
        // Seven rows means the next page was appended; onRefreshComplete then closes the footer to
        // height 0 and stops its animation.
        waitFor(() -> list.adapter.getCount() == 7);
        assertEquals(1, list.page);
        assertEquals(0, list.listView.footerLayout.getLayoutParams().height);
        assertNull(list.listView.footerLayout.headerImage.getAnimation());

        list.listView.getRefreshableView().setSelection(0);
        idle();
        // A downward pull from the top reloads page 0 and replaces the rows, bringing the count
        // back to 5.
        drag(list.listView, 300);
        assertEquals(Mode.PULL_FROM_START, list.listView.getCurrentMode());
        waitFor(() -> list.adapter.getCount() == 5 && !list.listView.refreshing);
        assertEquals(0, list.page);
        assertEquals(Mode.BOTH, list.listView.mode);
    }

    @Test
    public void aShortPullDoesNotRefresh() throws Exception {
        NewsListActivity list = start(NewsListActivity.class, intent(NewsListActivity.class, "id", "2", "name", "政策法规"));
        waitFor(() -> list.adapter.getCount() == 2 && !list.listView.refreshing);
        // 40 px starts a pull but stays under the threshold (60 px at density 1), so letting go
        // closes the header to 0 instead of refreshing.
        drag(list.listView, 40);
        assertTrue(!list.listView.refreshing);
        assertEquals(0, list.listView.headerLayout.getLayoutParams().height);
    }

    @Test
    public void aFailedLoadShowsTheReminderWhoseTapRetries() throws Exception {
        // A path the server doesn't serve fails with 404, which the reminder shows in the timeout
        // state (3).
        AppConfig.getInstance().baseUrl = server.host() + "/missing/";
        NewsListActivity list = start(NewsListActivity.class, intent(NewsListActivity.class, "id", "1", "name", "新闻动态"));
        waitFor(() -> list.reminderView.getVisibility() == View.VISIBLE);
        assertEquals(3, list.reminderView.state);
        assertEquals("新闻动态:网络连接超时\t状态码:404", list.reminderView.getText().toString());

        AppConfig.getInstance().baseUrl = server.host() + "/CrossBorder/";
        list.reminderView.performClick();
        waitFor(() -> list.adapter.getCount() == 5);
        assertEquals(View.GONE, list.reminderView.getVisibility());
    }

    @Test
    public void searchRefusesAnEmptyKeywordAndFindsArticlesByTitle() throws Exception {
        NewsFindActivity find = start(NewsFindActivity.class, intent(NewsFindActivity.class));
        LMTitleView title = find.findViewById(R.id.lMTitleView);
        // With the field empty the search shows the keyword prompt in the reminder, and pulling
        // stays disabled.
        title.rightRelativeLayout.performClick();
        waitFor(() -> find.reminderView.getVisibility() == View.VISIBLE);
        assertEquals("请输入关键字", find.reminderView.getText().toString());
        assertEquals(Mode.DISABLED, find.listView.mode);

        find.searchEditText.setText("跨境电商");
        title.rightRelativeLayout.performClick();
        waitFor(() -> find.adapter.getCount() == 5);
        assertEquals(View.GONE, find.reminderView.getVisibility());
        ListView rows = find.listView.getRefreshableView();
        idle();
        // Clicking the second row starts the article screen with that row's id as the "id" extra.
        rows.performItemClick(rows.getChildAt(1), 1, 0);
        assertEquals("1002", nextStarted(find).getStringExtra("id"));
    }

    @Test
    public void theArticlePageLoadsTheArticleAndItsProgressLineFillsAndFades() {
        NewsDetailsActivity page = start(NewsDetailsActivity.class, intent(NewsDetailsActivity.class, "id", "1001"));
        assertEquals(AppConfig.getInstance().hostUrl + "/cbec_h5/#/article/1001", shadowOf(page.webView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(page.webView).getWebChromeClient();
        chrome.onProgressChanged(page.webView, 40);
        assertEquals(40, page.progressBar.currentProgress);
        chrome.onProgressChanged(page.webView, 90);
        // After progress 90 the line reaches 100 within 1.1 s of looper time and is hidden within
        // another 1.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(100, page.progressBar.currentProgress);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.GONE, page.progressBar.getVisibility());
    }
}
