/*
 * Closes the search screen by first hiding the soft keyboard for the activity's window and then
 * finishing the activity.
 */
package news.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalnelia.news.NewsFindActivity;

/**
 * 搜索界面的关闭按钮
 */
public class NewsFindCloseListener implements View.OnClickListener {

    public final NewsFindActivity activity;

    public NewsFindCloseListener(NewsFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding through the decor view's window token works whichever view in the window holds
        // focus.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        activity.finish();
    }

}
