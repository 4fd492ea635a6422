/*
 * Holds one process-wide instance of the app's private preferences file with a single shared
 * editor; callers write through the editor and then commit.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用持久化存储的帮助类
 */
public class PrefsHelper {
  public static volatile PrefsHelper instance;
  public SharedPreferences prefs;
  public SharedPreferences.Editor editor;

  public PrefsHelper(Context context) {
    prefs = context.getSharedPreferences("maple", Context.MODE_PRIVATE);
    editor = prefs.edit();
  }

  /**
   * Double-checked locking on the volatile field builds the instance once, using the first
   * caller's context.
   */
  public static PrefsHelper getInstance(Context context) {
    if (instance == null) {
      synchronized (PrefsHelper.class) {
        if (instance == null) {
          instance = new PrefsHelper(context);
        }
      }
    }
    return instance;
  }
}
