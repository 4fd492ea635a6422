/*
 * Concrete ImageLoader with no overrides, so the abstract loader can be instantiated.
 */
package app.imagecache;

import android.content.Context;

public class DefaultImageLoader extends ImageLoader {
  public DefaultImageLoader(Context context) {
    super(context);
  }
}
