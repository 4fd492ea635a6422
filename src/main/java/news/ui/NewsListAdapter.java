/*
 * Adapter that shows a JSONArray of news objects, one row per entry, with a title, the creation
 * date and an image. The public news field is its only data: callers replace it and then call
 * notifyDataSetChanged. getCount, getItem and getView all read that field by index. Each row is
 * inflated once and reused through a ViewHolder stored in the view's tag.
 */
package news.ui;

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
 * 信息列表界面适配器
 */
public class NewsListAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts empty, so the list shows no rows until a caller assigns a loaded array.
     */
    public JSONArray news = new JSONArray();

    public NewsListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return news.length();
    }

    @Override
    public Object getItem(int i) {
        // optJSONObject returns null rather than throwing for an index past the end or a
        // non-object entry.
        return news.optJSONObject(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            convertView = inflater.inflate(R.layout.view_news_list_cell, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        try {
            JSONObject product = news.getJSONObject(i);
            holder.title.setText(product.optString("title"));
            // At most the first 19 characters of "createDate" are shown.
            String date = product.optString("createDate");
            // For example, a 25-character value keeps its first 19 characters, a 10-character
            // value is shown whole, and a missing key gives an empty line.
            holder.content.setText(date.substring(0, Math.min(19, date.length())));
            // A row without an image shows the placeholder, not the recycled row's picture.
            ImageDisplayer.getInstance(context).display(holder.image, product.optString("image"), 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 子View缓存
     */
    public class ViewHolder {

        public ImageView image;
        public TextView title;
        public TextView content;

        /**
         * Looks up the three child views once per inflated cell, so getView can skip findViewById
         * on reuse.
         */
        public ViewHolder(View v) {
            image = (ImageView) v.findViewById(R.id.msg_img);
            title = (TextView) v.findViewById(R.id.msg_title);
            content = (TextView) v.findViewById(R.id.msg_content);
        }

    }

}
