/*
 * Opens the notice details screen for a tapped list row, passing the row's id so that screen knows
 * which notice to load.
 */
package app.notice;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnelia.notice.NoticeDetailsActivity;
import com.jalnelia.notice.NoticeListActivity;

import org.json.JSONObject;

public class NoticeItemClickListener implements AdapterView.OnItemClickListener{

    public final NoticeListActivity activity;

    public NoticeItemClickListener(NoticeListActivity activity) {
        super();
        this.activity = activity;
    }

    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The cast assumes the adapter's items are JSONObjects; if the row has no "id", optString
        // passes an empty string.
        JSONObject object = (JSONObject) parent.getAdapter().getItem(position);
        Intent it = new Intent(activity, NoticeDetailsActivity.class);
        it.putExtra("id", object.optString("id"));
        activity.startActivity(it);
    }
    
}
