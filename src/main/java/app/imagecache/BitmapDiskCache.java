/*
 * Disk cache for bitmaps that adds a compression quality and a choice of compression format by
 * file extension on top of DiskCache's file bookkeeping.
 */
package app.imagecache;

import android.graphics.Bitmap;

import java.io.File;
import java.util.Locale;

/**
 * Image disk cache.
 */
public final class BitmapDiskCache extends DiskCache {
  /** 调节bitmap压缩的精细程度，数据从0~100. */
  public int quality = 100;

  public BitmapDiskCache(File dir, long maxSize) {
    super(dir, maxSize);
  }

  //根据文件名后缀选择压缩格式.
  public final Bitmap.CompressFormat getCompressFormat(final String fileName) {
    //jpeg,jpg 选用 jpeg 压缩算法.
    final String lowerName = fileName.toLowerCase(Locale.ENGLISH);
    Bitmap.CompressFormat format = null;
    // Matching ignores case, so "Photo.PNG" gets PNG; any other ending, including ".jpeg" or none,
    // falls back to JPEG.
    if (lowerName.endsWith(".jpg")) {
      format = Bitmap.CompressFormat.JPEG;
    } else if (lowerName.endsWith(".png")) {
      format = Bitmap.CompressFormat.PNG;
    } else {
      format = Bitmap.CompressFormat.JPEG;
    }
    return format;
  }
}
