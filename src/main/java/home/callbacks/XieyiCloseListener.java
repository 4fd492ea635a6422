/*
 * Click handler that closes the held XieyiActivity by calling finish, whichever view was clicked.
 */
package home.callbacks;

import android.view.View;

import com.jalnelia.homepage.XieyiActivity;

/**
 * 返回按钮点击事件
 */
public class XieyiCloseListener implements View.OnClickListener {

    public final XieyiActivity activity;

    public XieyiCloseListener(XieyiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
