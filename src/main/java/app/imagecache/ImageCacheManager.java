/*
 * Builds the two cache tiers used by the image loader: a byte-limited memory LRU and an optional
 * disk cache in a CacheDir/images folder. The disk tier stays null when the folder can't be
 * written or free space is not above 20 MB, and the loader checks for that.
 */
package app.imagecache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.util.LruCache;

import java.io.File;

public class ImageCacheManager {
  /**
   * Created lazily by ImageDisplayer.getInstance, not here.
   */
  public static ImageCacheManager instance;
  public LruCache<String, Bitmap> memoryCache;//内存
  public BitmapDiskCache diskCache;//磁盘

  public ImageCacheManager(Context context) {
    File directory = null;
    final String externalStorageState = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(externalStorageState)) {//sdcard挂载了
      directory = Environment.getExternalStorageDirectory();
    } else { //系统目录
      directory = context.getCacheDir();
    }
    String directoryPath = directory.getPath() + "/CacheDir/images";
    File cacheDir = new File(directoryPath);

    if (!cacheDir.exists()) {
      cacheDir.mkdirs();
    }

    //默认缓存使用 <20M 的可用磁盘空间.
    final int maxSize = 1024 * 1024 * 20;
    final int maxFreeSpace = 1024 * 1024 * 20;

    //可用空间(字节)超过20M时才启用磁盘缓存
    BitmapDiskCache diskCache = null;
    if (cacheDir.isDirectory() && cacheDir.canWrite()) {
      StatFs stats = new StatFs(cacheDir.getPath());
      // Both factors are cast to long before multiplying so large volumes don't overflow int.
      long availableFreeSpace = ((long) stats.getBlockSize() * (long) stats.getAvailableBlocks());
      if (availableFreeSpace > maxFreeSpace) {
        diskCache = new BitmapDiskCache(cacheDir, maxSize);//引入磁盘缓存
      }
    }

    this.diskCache = diskCache;
    //内存缓存使用应用内存上限的1/8
    ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    int memClass = am.getMemoryClass();
    final int MB = 1024 * 1024;
    // E.g. a memory class of 64 gives 64 * 1048576 / 8 = 8388608 bytes, about 8 MB.
    final int memMaxSize = memClass * MB / 8;
    this.memoryCache = new BitmapSizeCache(this, memMaxSize);
  }
}
