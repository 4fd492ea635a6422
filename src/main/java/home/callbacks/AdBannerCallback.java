/*
 * Handles the banner request result for the main screen. On code 1 it parses the body as a JSON
 * array of ad objects and builds two parallel arrays: image URLs, and detail-page URLs formed from
 * the configured base URL and each ad's "id". It then hands both arrays, the flipper images and
 * the page count to the activity's AdvertisementView. On codes 2 and 3 it shows the body as a
 * toast.
 */
package home.callbacks;

import com.fenvirex.AdvertisementView.AdvertisementView;
import com.fenvirex.LMApplication.LMApplication;
import com.jalnelia.homepage.MainActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.config.AppConfig;
import app.request.progress.ResultCallback;

/**
 * 轮播图响应回调
 */
public class AdBannerCallback implements ResultCallback {

    public final MainActivity activity;

    public AdBannerCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, String content) {
        switch (code) {
            case 1: // 成功
                try {
                    JSONArray ads = new JSONArray();
                    JSONArray urls = new JSONArray();
                    // If the body is not a JSON array, or an entry lacks "image" or "id", a
                    // JSONException is thrown. The view is then left unchanged, because every view
                    // update comes after the loop.
                    JSONArray array = new JSONArray(content);
                    // Each pass appends to both arrays, so index k of linkUrls belongs to image k
                    // of imageUrls.
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject o = array.getJSONObject(j);
                        ads.put(o.getString("image"));
                        // The view opens the shown ad's link on a tap.
                        urls.put(AppConfig.getInstance().baseUrl
                                + "1/adsDetails.html?aid=" + o.getString("id"));
                    }
                    AdvertisementView adView = activity.advertisementView;
                    adView.imageUrls = ads;
                    adView.linkUrls = urls;
                    adView.flipper.setImageUrl(ads);
                    adView.pageControl.setPageNum(ads.length());
                    // 两张及以上才自动轮播
                    if (adView.imageUrls != null && adView.imageUrls.length() >= 2) {
                        adView.flipper.startAutoFlipping();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 2: // 失败
            case 3: // 超时
                LMApplication.showToast(activity, content);
                break;
        }
    }

}
