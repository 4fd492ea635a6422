/*
 * Opens the video details screen for a tapped list row, passing only the row's "video" value as an
 * extra.
 */
package app.video;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalnelia.shiping.ShipingActivity;
import com.jalnelia.shiping.ShipingDetailsActivity;

import org.json.JSONObject;

public class VideoItemClickListener implements AdapterView.OnItemClickListener{

    public final ShipingActivity activity;

    public VideoItemClickListener(ShipingActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The cast assumes the adapter holds JSONObjects; a missing "video" key is passed on as an
        // empty string.
        JSONObject object = (JSONObject) parent.getAdapter().getItem(position);
        Intent it = new Intent(activity, ShipingDetailsActivity.class);
        it.putExtra("video", object.optString("video"));
        activity.startActivity(it);
    }
    
}
