/*
 * Finishes the notice list activity when the view this listener is attached to is clicked.
 */
package app.notice;

import android.view.View;

import com.jalnelia.notice.NoticeListActivity;

public class NoticeListBackListener implements View.OnClickListener{

    public final NoticeListActivity activity;

    public NoticeListBackListener(NoticeListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
