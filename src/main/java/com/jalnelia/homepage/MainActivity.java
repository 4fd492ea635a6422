/*
 * Home screen. onCreate sets the app-wide configuration and binds the title bar, the ad banner,
 * eight icon and label pairs, two notice lines and a hot-article list. Each onStart posts a
 * request through RequestHelper for banner ads, menu categories, the first page of notices and hot
 * articles. Each request goes with a callback that holds this activity, and each is sent only
 * while its data is still empty. The banner's flipping stops in onPause and restarts in onResume,
 * and touches that begin over the banner are also forwarded to it. Back must be pressed twice
 * within two seconds to exit. The tiles open search, notices or a category screen.
 */
package com.jalnelia.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.common.config.AppConfig;
import app.request.RequestHelper;

import com.fenvirex.AdvertisementView.AdvertisementView;
import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.fenvirex.MyBase.MyListView;
import com.jalnelia.crossborder.R;
import com.jalnelia.news.NewsFindActivity;
import com.jalnelia.news.NewsListActivity;
import com.jalnelia.notice.NoticeListActivity;
import com.jalnelia.questionnaire.QuestionnaireActivity;
import com.jalnelia.shiping.ShipingActivity;

import home.callbacks.AdBannerCallback;
import home.callbacks.HomeGridCallback;
import home.callbacks.HomeListCallback;
import home.callbacks.HomeNewsClickListener;
import home.callbacks.HomeTitleCallback;

import news.ui.NewsListAdapter;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends MyActivity {

    /**
     * Menu categories, indexed by the numeric view tag in typeLinearLayoutClick; while this is
     * empty, each onStart requests them again.
     */
    public JSONArray categories = new JSONArray();
    /**
     * While this is empty, each onStart requests page 0 of the notice list again.
     */
    public JSONArray notices = new JSONArray();
    public LMTitleView titleView;
    public AdvertisementView advertisementView;

    public MyListView articleListView;
    public NewsListAdapter adapter;

    public ImageView icon1;
    public ImageView icon2;
    public ImageView icon3;
    public ImageView icon4;
    public ImageView icon5;
    public ImageView icon6;
    public ImageView icon7;
    public ImageView icon8;

    public TextView text1;
    public TextView text2;
    public TextView text3;
    public TextView text4;
    public TextView text5;
    public TextView text6;
    public TextView text7;
    public TextView text8;

    public TextView noticeText1;
    public TextView noticeText2;

    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press only shows the toast.
     */
    public long lastBackPressTime;
    /**
     * Set on each ACTION_DOWN by dispatchTouchEvent and kept for the rest of that gesture;
     * onTouchEvent reads it.
     */
    public boolean touchOnBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Takes two base URLs and three colour strings. It runs before anything else, so the
        // shared values, such as hostUrl read by NewsDetailsActivity, are in place before another
        // screen opens.
        AppConfig.getInstance().init(
                MainActivity.this,
                "https://kjdszsq.shangwu.yinchuan.gov.cn/CrossBorder/",
                "https://kjdszsq.shangwu.yinchuan.gov.cn/",
                "#ffffff", "#4a4a4a", "#4a4a4a");
        setContentView(R.layout.activity_main);

        titleView            = (LMTitleView)       findViewById(R.id.lMTitleView);
        advertisementView    = (AdvertisementView) findViewById(R.id.advertisementView);

        icon1                = (ImageView)         findViewById(R.id.ico1);
        icon2                = (ImageView)         findViewById(R.id.ico2);
        icon3                = (ImageView)         findViewById(R.id.ico3);
        icon4                = (ImageView)         findViewById(R.id.ico4);
        icon5                = (ImageView)         findViewById(R.id.ico5);
        icon6                = (ImageView)         findViewById(R.id.ico6);
        icon7                = (ImageView)         findViewById(R.id.ico7);
        icon8                = (ImageView)         findViewById(R.id.ico8);

        text1                = (TextView) findViewById(R.id.tv1);
        text2                = (TextView) findViewById(R.id.tv2);
        text3                = (TextView) findViewById(R.id.tv3);
        text4                = (TextView) findViewById(R.id.tv4);
        text5                = (TextView) findViewById(R.id.tv5);
        text6                = (TextView) findViewById(R.id.tv6);
        text7                = (TextView) findViewById(R.id.tv7);
        text8                = (TextView) findViewById(R.id.tv8);

        noticeText1          = (TextView)findViewById(R.id.tz1);
        noticeText2          = (TextView)findViewById(R.id.tz2);

        articleListView      = (MyListView) findViewById(R.id.listView);
        // Besides feeding the list, the adapter's news array decides in onStart whether hot
        // articles are requested again.
        adapter              = new NewsListAdapter(this);
        articleListView.setAdapter(adapter);
        articleListView.setOnItemClickListener(new HomeNewsClickListener(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping alone is not enough: auto start is also turned off so the banner stays still
        // while paused, and onResume restarts it.
        advertisementView.flipper.stopFlipping();
        advertisementView.flipper.setAutoStart(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only two or more images give something to flip. With null or a single image the banner
        // stays still, while three images start flipping.
        if (advertisementView.imageUrls != null && advertisementView.imageUrls.length() >= 2) {
            advertisementView.flipper.startAutoFlipping();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Uses the banner's own done flag rather than an array, so the ads are requested on every
        // start until the banner reports done.
        if (!advertisementView.getIsDone()) {
            RequestHelper.post(MainActivity.this, "广告图", "getAds", new HashMap<String, String>(), null, new AdBannerCallback(this));
        }
        if (categories.length() == 0) {
            RequestHelper.post(MainActivity.this, "菜单", "getCategory", new HashMap<String, String>(), null, new HomeGridCallback(this));
        }
        if (notices.length() == 0) {
            HashMap<String, String> params = new HashMap<String, String>();
            // Notices ask for page 0, the first page; the other home requests send an empty
            // parameter map.
            params.put("page", "0");
            RequestHelper.post(MainActivity.this, "通知公告", "getNotifyList", params, null, new HomeTitleCallback(this));
        }
        if (adapter.news.length()==0) {
            RequestHelper.post(MainActivity.this, "热门文章", "getHotArticle", new HashMap<String, String>(), null, new HomeListCallback(this));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no child view consumed are handed to the banner, if they began on it.
        return touchOnBanner && advertisementView.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // A gesture that begins where the banner lies in the window is also passed to the banner,
        // to its end; every touch is then dispatched normally.
        float y = event.getY();
        int bannerHeight = advertisementView.getMeasuredHeight();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            int[] at = new int[2];
            advertisementView.getLocationInWindow(at);
            // Compares the touch y with the banner's top in window coordinates, excluding the
            // bottom edge. With top 200 and height 300, y 250 hits and y 500 misses.
            touchOnBanner = y >= at[1] && y < at[1] + bannerHeight;
        }
        if (touchOnBanner) {
            //把触摸传给广告轮播组件
            advertisementView.dispatchTouchEvent(event);
        }
        // The banner has already received its copy, but the result of the normal dispatch decides
        // whether the event counts as consumed.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down of back is consumed here; every other key event, including the back
        // key-up, goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            // Presses at 10000 ms and 11500 ms are 1500 apart, so the app exits. Presses at 10000
            // and 13000 only show the toast again, and 13000 becomes the new reference.
            if ((currentTime - lastBackPressTime) > 2000) {//大于2000ms则认为是误操作，使用Toast进行提示
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = currentTime;
            } else {//小于2000ms则认为是用户确实希望退出程序-调用System.exit()方法进行退出
                // The screen is finished first, then System.exit ends the whole process.
                finish();
                System.exit(0);
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Opens the article search screen; the passed view is not read.
     */
    public void sousuoClick(View view) {
        Intent in = new Intent(MainActivity.this, NewsFindActivity.class);
        startActivity(in);
    }

    /**
     * Opens the notice list screen; the passed view is not read.
     */
    public void gonggaoClick(View view) {
        Intent in = new Intent(MainActivity.this, NoticeListActivity.class);
        startActivity(in);
    }

    public void typeLinearLayoutClick(View view) {
        // The view tag must be a numeric string that indexes categories. A non-numeric tag throws
        // NumberFormatException. Before the categories have loaded there is nothing to open.
        int index = Integer.parseInt(view.getTag().toString());
        // optJSONObject gives null for an index out of range or an item that is not an object. So
        // a tag of 5 with three categories returns early.
        JSONObject category = categories.optJSONObject(index);
        if (category == null) {
            return;
        }
        Intent in;
        //type=3进入ShipingActivity，type=2为调查问卷，其余为文章列表
        if (category.optString("type").equals("3")) {
            in = new Intent(MainActivity.this, ShipingActivity.class);
        } else if (category.optString("type").equals("2")) {
            in = new Intent(MainActivity.this, QuestionnaireActivity.class);
        } else {
            in = new Intent(MainActivity.this, NewsListActivity.class);
        }
        // Every target gets the category id and name as extras; NewsListActivity reads both, using
        // name as its title.
        in.putExtra("id", category.optString("id"));
        in.putExtra("name", category.optString("name"));
        startActivity(in);
    }

}
