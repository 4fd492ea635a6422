package com.fenvirex.MyBase;

import android.app.Activity;

/**
 * Base of the app's screens; each one draws its own title bar (LMTitleView).
 */
public class MyActivity extends Activity {
}
