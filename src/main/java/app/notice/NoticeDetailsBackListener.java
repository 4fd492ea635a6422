/*
 * Closes the notice details screen when the view it is attached to is clicked, by finishing the
 * activity it was built with.
 */
package app.notice;

import android.view.View;

import com.jalnelia.notice.NoticeDetailsActivity;

public class NoticeDetailsBackListener implements View.OnClickListener{

    public final NoticeDetailsActivity activity;

    public NoticeDetailsBackListener(NoticeDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
    
}
