/*
 * Opens NewsDetailsActivity for a tapped article row, passing the row object's "id" as the "id"
 * extra.
 */
package news.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnelia.news.NewsDetailsActivity;
import com.jalnelia.news.NewsListActivity;

import org.json.JSONObject;

/**
 * 文章列表item点监听
 */
public class NewsListItemClickListener implements AdapterView.OnItemClickListener {

    public final NewsListActivity activity;

    public NewsListItemClickListener(NewsListActivity activity) {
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
