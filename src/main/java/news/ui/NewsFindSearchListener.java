/*
 * Search button handler that hides the soft keyboard through the window's decor view token and
 * then calls activity.resetList.
 */
package news.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jalnelia.news.NewsFindActivity;

/**
 * 搜索按钮点击监听
 */
public class NewsFindSearchListener implements View.OnClickListener {

    public final NewsFindActivity activity;

    public NewsFindSearchListener(NewsFindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        // The keyboard is hidden before resetList runs, using a token that works whichever view in
        // the window holds focus.
        activity.resetList();
    }

}
