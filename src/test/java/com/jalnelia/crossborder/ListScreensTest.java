/*
 * Checks the notice, questionnaire and video screens against the local server, which pages every
 * list five items at a time. tapRow idles so the list has laid out its rows, clicks one through
 * performItemClick so the list's item listener runs, and returns the intent that started. Detail
 * screens are started from the intent their list produced, so the extras the list sets are the
 * ones the detail page reads.
 */
package com.jalnelia.crossborder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;

import app.common.config.AppConfig;
import app.request.dialog.PromptDialog;

import com.fenvirex.LMTitleView.LMTitleView;
import com.jalnelia.notice.NoticeDetailsActivity;
import com.jalnelia.notice.NoticeListActivity;
import com.jalnelia.questionnaire.QuestionnaireActivity;
import com.jalnelia.questionnaire.QuestionnaireDetailsActivity;
import com.jalnelia.shiping.ShipingActivity;
import com.jalnelia.shiping.ShipingDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ListScreensTest extends AppTest {

    static Intent tapRow(android.app.Activity screen, ListView rows, int row) throws InterruptedException {
        idle();
        // getChildAt counts visible rows, so the row index equals the list position only while the
        // list is scrolled to its top.
        rows.performItemClick(rows.getChildAt(row), row, 0);
        return nextStarted(screen);
    }

    @Test
    public void noticeListPagesAndOpensANotice() throws Exception {
        NoticeListActivity notices = start(NoticeListActivity.class, intent(NoticeListActivity.class));
        // Five items is one full page from the server, so more may follow.
        waitFor(() -> notices.adapter.getCount() == 5);
        ListView rows = notices.listView.getRefreshableView();
        idle();
        assertEquals("关于举办跨境电商业务培训班的通知", ArticlesTest.firstTitle(rows));
        // The first notice has id "101", passed to its details screen as the "id" extra.
        assertEquals("101", tapRow(notices, rows, 0).getStringExtra("id"));

        rows.setSelection(4);
        idle();
        // With the last row of the first page selected, a 300 px upward drag pulls the list's
        // footer and asks for the next page.
        drag(notices.listView, -300);
        // The server slices page 1 as positions 5 to 9; only two notices lie there, so the count
        // goes from 5 to 7 and page holds 1.
        waitFor(() -> notices.adapter.getCount() == 7);
        assertEquals(1, notices.page);
    }

    @Test
    public void noticeDetailsShowTheNotice() throws Exception {
        NoticeDetailsActivity details = start(NoticeDetailsActivity.class, intent(NoticeDetailsActivity.class, "id", "102"));
        waitFor(() -> details.nameText.getText().length() > 0);
        assertEquals("关于申报跨境电商扶持资金的通知", details.nameText.getText().toString());
        assertEquals("2026-11-25 10:30:00", details.timeText.getText().toString());
        assertEquals("符合条件的企业请于12月20日前提交扶持资金申报材料。", details.contentText.getText().toString());
    }

    @Test
    public void anUnknownNoticeShowsAPromptWhoseButtonClosesIt() throws Exception {
        // No notice has id 999, so the server replies STATUS 0 with "通知不存在"; the handler passes
        // that on as code 2 and the screen shows it in a prompt.
        NoticeDetailsActivity details = start(NoticeDetailsActivity.class, intent(NoticeDetailsActivity.class, "id", "999"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PromptDialog);
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("通知不存在", prompt.messageText.getText().toString());
        Button ok = (Button) prompt.buttonLayout.getChildAt(0);
        assertEquals("确定", ok.getText().toString());
        ok.performClick();
        assertFalse(prompt.isShowing());
        // The prompt's button closes both the prompt and the details screen, which has nothing to
        // show.
        assertTrue(details.isFinishing());
    }

    @Test
    public void questionnairesListAndOpenTheirPage() throws Exception {
        QuestionnaireActivity list = start(QuestionnaireActivity.class, intent(QuestionnaireActivity.class));
        waitFor(() -> list.adapter.getCount() == 5);
        Intent open = tapRow(list, list.listView.getRefreshableView(), 1);
        assertEquals("公共服务平台满意度调查", open.getStringExtra("name"));
        // The server prefixes each questionnaire's outreach with its host and path, so the list
        // passes on an absolute address that the details page loads unchanged.
        assertEquals(server.host() + "/CrossBorder/survey/2", open.getStringExtra("outreach"));

        QuestionnaireDetailsActivity page = start(QuestionnaireDetailsActivity.class, open);
        assertEquals("公共服务平台满意度调查", ((LMTitleView) page.findViewById(R.id.lMTitleView)).titleTextView.getText().toString());
        assertEquals(server.host() + "/CrossBorder/survey/2", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void videosListAndPlay() throws Exception {
        ShipingActivity list = start(ShipingActivity.class, intent(ShipingActivity.class, "id", "8", "name", "视频专区"));
        waitFor(() -> list.adapter.getCount() == 5);
        idle();
        // The second text in a video row is its duration, with a "时长:" prefix.
        assertEquals("时长:03:20", texts(list.listView.getRefreshableView().getChildAt(0)).get(1));
        Intent open = tapRow(list, list.listView.getRefreshableView(), 0);
        assertEquals("videos/1.mp4", open.getStringExtra("video"));

        ShipingDetailsActivity player = start(ShipingDetailsActivity.class, open);
        // The list passes the video as a relative path, and the player prefixes it with baseUrl.
        assertEquals(AppConfig.getInstance().baseUrl + "videos/1.mp4", shadowOf(player.videoView).getVideoURIString());
        // START shows the player called start on the VideoView after setting its URI, so playback
        // begins on open.
        assertEquals(org.robolectric.shadows.ShadowVideoView.START, shadowOf(player.videoView).getCurrentVideoState());
    }
}
