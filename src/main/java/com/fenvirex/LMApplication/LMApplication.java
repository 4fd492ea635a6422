package com.fenvirex.LMApplication;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * The app's Application, with the toast that screens and callbacks show their messages in.
 */
public class LMApplication extends Application {

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
