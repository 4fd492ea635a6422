/*
 * Adapts a JSON array of video entries to list rows, each showing a name, a duration line and an
 * image. VideoLoadCallback replaces items and then notifies the adapter. Rows are recycled through
 * a VideoCellHolder stored in each view's tag.
 */
package app.video;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.imagecache.ImageDisplayer;

import com.jalnelia.crossborder.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the video rows from its own items array, which starts out empty so getCount is 0 before
 * any load.
 */
public class VideoListAdapter extends BaseAdapter {
    
    public Context context;
    public JSONArray items = new JSONArray();
    
    public VideoListAdapter(Context context) {
        super();
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.length();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for an index past the end or for an entry that is not an object, and
        // VideoItemClickListener's cast passes that null on.
        return items.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VideoCellHolder holder;
        
        // A new view is inflated only when there is none to recycle; otherwise the holder saved in
        // its tag avoids repeated findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_shiping_list_cell, null, false);
            holder = new VideoCellHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (VideoCellHolder) convertView.getTag();
        }
        
        // A row with a bad entry keeps its old content; one with no "image" shows the placeholder.
        try {
            JSONObject object = items.getJSONObject(position);
            
            holder.title.setText(object.optString("name"));
            holder.content.setText("时长:" + object.optString("shichang"));
            ImageDisplayer.getInstance(context).display(holder.image,
                    object.optString("image"), 10);
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
        return convertView;
    }
    
    /**
     * Caches a row's three child views, looked up once when the row is inflated.
     */
    public class VideoCellHolder {
        public TextView title;
        public TextView content;
        public ImageView image;
        
        public VideoCellHolder(View view) {
            this.image = (ImageView) view.findViewById(R.id.msg_img);
            this.title = (TextView) view.findViewById(R.id.msg_title);
            this.content = (TextView) view.findViewById(R.id.msg_content);
        }
    }
    
}
