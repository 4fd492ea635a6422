/*
 * Checks shared helpers one at a time: how ProgressJsonHandler turns replies and failures into
 * result codes, the shape of ImageDisplayer's placeholder, ImageLoader fetching through the local
 * server with and without free disk space, and DiskCache's eviction. The image tests clear the
 * static ImageDisplayer.loader and ImageCacheManager.instance before each pass so fresh ones are
 * built. Both fields are cleared again at the end so later tests do not reuse them.
 * TemporaryFolder gives DiskCache a fresh directory, which is removed after the test.
 */
package com.jalnelia.crossborder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import app.imagecache.DiskCache;
import app.imagecache.ImageCacheManager;
import app.imagecache.ImageDisplayer;
import app.imagecache.ImageLoader;
import app.request.progress.ProgressJsonHandler;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubs.StubServer;

public class RulesTest extends AppTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theHandlerGivesCodeOneForStatusOneTwoForOtherStatusOrBadRepliesAndThreeForFailures() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ProgressDialog dialog = new ProgressDialog(activity);
        List<String> results = new ArrayList<>();
        // The callback records "code result" in call order, so one list checks all five calls.
        ProgressJsonHandler handler = new ProgressJsonHandler(dialog, "公告", (code, result) -> results.add(code + " " + result));

        dialog.show();
        // STATUS 1 with a RESULT passes RESULT on with code 1 and dismisses the dialog.
        handler.onSuccess(200, null, new JSONObject("{\"STATUS\": 1, \"RESULT\": [{\"id\": 1}]}"));
        assertFalse(dialog.isShowing());
        // STATUS 0 passes its message on with code 2.
        handler.onSuccess(200, null, new JSONObject("{\"STATUS\": 0, \"RESULT\": \"通知不存在\"}"));
        handler.onSuccess(200, null, new JSONObject("{\"STATUS\": 1}"));
        // A STATUS 1 with no RESULT and a non-numeric STATUS both give code 2 with "数据解析错误".
        handler.onSuccess(200, null, new JSONObject("{\"STATUS\": \"成功\", \"RESULT\": \"\"}"));
        dialog.show();
        // A failure gives code 3 with the handler's name and the HTTP status, and also dismisses
        // the dialog.
        handler.onFailure(500, null, "", new RuntimeException());
        assertFalse(dialog.isShowing());
        assertEquals(List.of("1 [{\"id\":1}]", "2 通知不存在", "2 数据解析错误", "2 数据解析错误", "3 公告:网络连接超时\t状态码:500"), results);
    }

    @Test
    public void theImagePlaceholderFollowsTheViewsShape() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int[][] sizes = {{0, 0}, {100, 50}, {50, 100}};
        // A 0 by 0 view gives a placeholder as wide as it is tall, a 100 by 50 view a wider one
        // and a 50 by 100 view a taller one.
        int[] expectedSign = {0, 1, -1};
        for (int i = 0; i < sizes.length; i++) {
            ImageView view = new ImageView(activity);
            view.layout(0, 0, sizes[i][0], sizes[i][1]);
            ImageDisplayer.getInstance(activity).display(view, "images/cat1.png", 0);
            Drawable placeholder = view.getDrawable();
            assertEquals(expectedSign[i], Integer.signum(placeholder.getIntrinsicWidth() - placeholder.getIntrinsicHeight()));
        }
    }

    @Test
    public void theLoaderFetchesAnImageByItsAddressAndWithoutRoomOnDiskKeepsThePlaceholder() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        String url = server.host() + StubServer.PATH + "images/cat1.png";
        for (boolean room : new boolean[] {false, true}) {
            if (room) {
                // The first pass runs with no registered stats; the second registers 100000 free
                // blocks for "/", giving the loader room on disk.
                ShadowStatFs.registerStats("/", 100000, 100000, 100000);
            }
            ImageDisplayer.loader = null;
            ImageCacheManager.instance = null;
            ImageView view = new ImageView(activity);
            ImageDisplayer.getInstance(activity);
            ImageDisplayer.loader.loadImage(url, view, R.mipmap.default_image_s);
            // The task is read from the view right after loadImage, before it has finished.
            ImageLoader.LoadBitmapTask task = ImageLoader.getLoadTask(view);
            waitFor(() -> task.getStatus() == AsyncTask.Status.FINISHED);
            // The task is not cancelled, so the no-room outcome is not a cancellation.
            assertFalse(task.isCancelled());
            // Without room the view keeps the WeakTaskDrawable placeholder and nothing enters the
            // memory cache; with room the image replaces the placeholder and is cached under its
            // URL.
            assertEquals(!room, view.getDrawable() instanceof ImageLoader.WeakTaskDrawable);
            assertEquals(room, ImageCacheManager.instance.memoryCache.get(url) != null);
        }
        ImageDisplayer.loader = null;
        ImageCacheManager.instance = null;
    }

    @Test
    public void theDiskCacheDropsTheLeastRecentlyUsedFilesWhenOverItsSize() throws Exception {
        File dir = folder.newFolder();
        // The limit is 10 bytes and each entry is 8, so any two exceed it: writing b evicts a, and
        // writing c evicts b.
        DiskCache cache = new DiskCache(dir, 10);
        for (String key : new String[] {"a", "b", "c"}) {
            assertTrue(new File(cache.writeToDisk(key, new ByteArrayInputStream(new byte[8]))).isFile());
        }
        assertEquals(List.of("c"), new ArrayList<>(cache.lruEntries.keySet()));
        // Only c is left, so totalSize is 8 and one file remains on disk.
        assertEquals(8, cache.totalSize);
        assertEquals(1, dir.listFiles().length);
    }
}
