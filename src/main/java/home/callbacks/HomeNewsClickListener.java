/*
 * Opens NewsDetailsActivity for a tapped row in the main screen's news list, passing the row
 * object's "id" as the "id" extra.
 */
package home.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnelia.homepage.MainActivity;
import com.jalnelia.news.NewsDetailsActivity;

import org.json.JSONObject;

/**
 * 热门信息列表点击事件
 */
public class HomeNewsClickListener implements AdapterView.OnItemClickListener {

    public final MainActivity activity;

    public HomeNewsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The cast needs the list's adapter to return JSONObject items; optString gives an empty
        // string when "id" is missing.
        JSONObject o = (JSONObject) adapterView.getAdapter().getItem(position);
        Intent intent = new Intent(activity, NewsDetailsActivity.class);
        intent.putExtra("id", o.optString("id"));
        activity.startActivity(intent);
    }

}
