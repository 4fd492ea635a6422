/*
 * Memory LRU cache of bitmaps whose limit is counted in bytes rather than entries.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 按Bitmap占用的字节数计算大小的内存缓存.
 */
public class BitmapSizeCache extends LruCache<String, Bitmap> {
  public BitmapSizeCache(ImageCacheManager bitmapManager, int maxSize) {
    super(maxSize);
  }

  /**
   * 按Bitmap占用的字节数计算缓存大小
   */
  @Override
  public int sizeOf(String key, Bitmap value) {
    // Row bytes times height is the pixel buffer size, e.g. a 100x100 ARGB_8888 bitmap gives 400 *
    // 100 = 40000 bytes.
    int bytes = value.getRowBytes() * value.getHeight();
    return bytes;
  }

  @Override
  public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
    //条目被移除时不做处理
  }
}
