/*
 * Agreement screen: it shows its layout under a title bar whose left area gets a back image and a
 * click listener built with this activity.
 */
package com.jalnelia.homepage;

import android.os.Bundle;

import home.callbacks.XieyiCloseListener;

import com.fenvirex.LMTitleView.LMTitleView;
import com.fenvirex.MyBase.MyActivity;
import com.jalnelia.crossborder.R;

/**
 * 协议页面
 */
public class XieyiActivity extends MyActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_xieyi);

        LMTitleView mLMTitleView = (LMTitleView) findViewById(R.id.lMTitleView);

        //设置标题左侧组件
        mLMTitleView.setLeftImageViewImage(R.mipmap.lmtitleview_back_button);
        mLMTitleView.setLeftRelativeLayoutClick(new XieyiCloseListener(XieyiActivity.this));
    }
}
