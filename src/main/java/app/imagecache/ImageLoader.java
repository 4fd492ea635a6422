/*
 * Loads bitmaps into ImageViews through three tiers: a memory LRU checked on the calling thread,
 * then a disk cache and an HTTP download run in an AsyncTask. Each view is tied to its current
 * task by a placeholder drawable that holds a weak reference to the task, and getLoadTask reads it
 * back. That link lets a new request cancel a stale task for another URL, and lets a finished task
 * check that the view still belongs to it before setting the bitmap. A decoded result is stored in
 * the memory cache and, if no file exists yet, in the disk cache.
 */
package app.imagecache;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.LruCache;
import android.util.SparseArray;
import android.widget.ImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class ImageLoader {
  public Context context;
  public ImageCacheManager cache;
  /**
   * Decoded placeholders keyed by resource id, so each default image is decoded only once per
   * loader.
   */
  public SparseArray<Bitmap> placeholderCache;//默认图

  public ImageLoader(Context context) {
    this.context = context;
    placeholderCache = new SparseArray<Bitmap>();
  }

  /** 显示图片。
   @param path 图片地址
   @param imageView 填充图片的控件
   @param defId 默认的代替图片
   */
  public void loadImage(final String path, final ImageView imageView, final int defId) {
    String url = path;
    // LruCache rejects null keys, so a null or empty path becomes "" before the lookup and the
    // task comparison.
    if (TextUtils.isEmpty(url)) {
      url = "";
    }

    Bitmap bitmap = null;
    // 先从内存缓存中获取影像显示,如果获取不到
    ImageCacheManager cache = this.cache;
    if (cache != null && cache.memoryCache != null) {
      bitmap = cache.memoryCache.get(url);
    }

    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    } else { //当内存中没有,新建异步任务进行下载操作
      // 判断影像显示任务是否空闲（没有任务运行）
      boolean shouldAttemp = false;
      // A view showing anything other than a WeakTaskDrawable, e.g. a bitmap from an earlier load,
      // has no task and gets a new one.
      LoadBitmapTask loadTask = getLoadTask(imageView);
      if (loadTask != null) {
        final String curPath = loadTask.url;
        // A task's url is set only once doInBackground starts, so a task still queued is cancelled
        // even for the same path; a running task for the same URL is kept and no new one starts.
        if (TextUtils.isEmpty(curPath) || !curPath.equals(url)) {
          loadTask.cancel(true);
          shouldAttemp = true;
        }
      } else {
        shouldAttemp = true;
      }
      if (shouldAttemp == true) {
        // 开启影像下载任务，并显示默认影像
        final Resources resources = context.getResources();
        Bitmap defBitmap = placeholderCache.get(defId);//缺省图
        if (defBitmap == null) {
          defBitmap = BitmapFactory.decodeResource(context.getResources(), defId);
          placeholderCache.put(defId, defBitmap);
        }

        loadTask = new LoadBitmapTask(imageView);
        // Setting this drawable is what ties the view to the new task; any older task then fails
        // its getAttachedImageView check.
        final WeakTaskDrawable drawable = new WeakTaskDrawable(resources, defBitmap, loadTask);
        imageView.setImageDrawable(drawable);//设置缺省图

        loadTask.execute(url); // ~(LoadBitmapTask.doInBackground)
      }
    }
  }

  /**
   * Placeholder that carries the view's current task; the reference is weak so the drawable does
   * not keep a task alive.
   */
  public class WeakTaskDrawable extends BitmapDrawable {
    public final WeakReference<LoadBitmapTask> taskRef;

    public WeakTaskDrawable(Resources res, Bitmap bitmap, LoadBitmapTask bitmapWorkerTask) {
      super(res, bitmap);
      taskRef = new WeakReference<LoadBitmapTask>(bitmapWorkerTask);
    }
  }

  /**
   * Returns null when the view is null, shows a non-placeholder drawable, or its task has been
   * garbage collected.
   */
  public static LoadBitmapTask getLoadTask(ImageView imageView) { //空闲时为空
    if (imageView != null) {
      Drawable drawable = imageView.getDrawable();
      if (drawable instanceof WeakTaskDrawable) {//缺省图
        final WeakTaskDrawable downloadedDrawable = (WeakTaskDrawable) drawable;
        return downloadedDrawable.taskRef.get();
      }
    }
    return null;
  }

  /**
   * Loads one URL off the main thread and holds the view weakly so the task does not keep a
   * discarded view in memory.
   */
  public class LoadBitmapTask extends AsyncTask<String, Void, Bitmap> {
    public final WeakReference<ImageView> imageViewRef;
    public String url;

    public LoadBitmapTask(ImageView imageView) {
      this.imageViewRef = new WeakReference<ImageView>(imageView);
    }

    @Override
    public Bitmap doInBackground(String... params) {
      url = params[0];
      Bitmap bitmap = null;
      ImageCacheManager cache = ImageLoader.this.cache;
      //1, 优先尝试是否在磁盘有缓存
      if (cache != null) {
        // Each stage is skipped once the task is cancelled or the view is tied to another task,
        // saving needless disk or network work.
        if (!isCancelled() && getAttachedImageView() != null) {
          bitmap = getBitmapFromDiskCache(url, cache.diskCache);
        }
      }
      //2, 尝试是否为网络服务器上的资源
      // The download is streamed into the disk cache, so without one there is nothing to fetch into.
      if (bitmap == null && cache != null && cache.diskCache != null && !isCancelled()
          && getAttachedImageView() != null) {
        File file = downloadBitmapToFile(params[0], cache.diskCache);
        if (file != null) {
          bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        }
      }

      //3，将数据添加到内存和磁盘
      if (bitmap != null && cache != null) {
        if (url != null) {
          LruCache<String, Bitmap> memoryCache = cache.memoryCache;
          if (memoryCache != null) {
            Bitmap cacheBitmap = memoryCache.get(url);
            // An entry already in memory is kept rather than replaced by this decoded copy.
            if (cacheBitmap == null) {
              memoryCache.put(url, bitmap); //将bitmap添加到内存缓存
            }
          }
          DiskCache diskCache = cache.diskCache;
          if (diskCache != null) {
            boolean hasFileCache = true;
            // When the map lacks the key but the hashed file exists, the file is recorded; only a
            // bitmap with no file at all is compressed and written.
            if (!diskCache.lruEntries.containsKey(url)) {
              String file = diskCache.buildFilePath(url);
              if (new File(file).exists()) {
                diskCache.recordEntry(url, file);
              } else {
                hasFileCache = false;
              }
            }
            if (!hasFileCache) {//Bitmap在磁盘缓存中没有对应缓存文件。
              writeToDisk(url, bitmap);
            }
          }
        }
      }
      return bitmap;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {
      // A cancelled task drops its result even if the load finished.
      if (isCancelled()) {
        bitmap = null;
      }
      ImageView imageView = getAttachedImageView();
      // The view is null when it was collected or now belongs to a newer task, so a late result
      // cannot overwrite a newer request.
      if (bitmap != null && imageView != null) {//将bitmap更新到UI
        imageView.setImageBitmap(bitmap);
      }
    }

    /**
     * Returns the view only while its drawable still points at this task.
     */
    public final ImageView getAttachedImageView() { //返回匹配的影像显示控件
      final ImageView imageView = imageViewRef.get();
      final LoadBitmapTask loadBitmapTask = getLoadTask(imageView);
      if (this == loadBitmapTask) {
        return imageView;
      }
      return null;
    }
  }

  /** 从磁盘缓存中读取图片 */
  private Bitmap getBitmapFromDiskCache(final String keyURL, final DiskCache mDiskCache) {
    if (mDiskCache != null) { // Get the path of the local image.
      String filePath = null;
      // Holding the map's lock makes the lookup, file check and recordEntry one step relative to
      // writeToDisk, which takes the same lock.
      synchronized (mDiskCache.lruEntries) {
        filePath = mDiskCache.lruEntries.get(keyURL);
        // A file written earlier but not in the map, e.g. from a previous run, is found at its
        // hashed path and recorded.
        if (TextUtils.isEmpty(filePath)) {
          filePath = mDiskCache.buildFilePath(keyURL);
          File diskFile = new File(filePath);
          if (!diskFile.exists()) {
            return null;
          } else {//文件存在,但是未缓存
            mDiskCache.recordEntry(keyURL, filePath);
          }
        }

        // decodeFile returns null if the file can't be decoded.
        return BitmapFactory.decodeFile(filePath);
      } //end synchronized
    }
    return null;
  }

  // 下载图片并存放到本地硬盘中
  private File downloadBitmapToFile(String downloadUrl, DiskCache diskCache) {
    HttpURLConnection urlCon = null;
    File fileInDisk = null;
    try {
      URL url = new URL(downloadUrl);
      urlCon = (HttpURLConnection) url.openConnection();
      // The response body streams straight into the disk cache, which records and trims it; an
      // empty path means the write failed.
      String filePath = diskCache.writeToDisk(downloadUrl, urlCon.getInputStream());
      if (!TextUtils.isEmpty(filePath)) {
        fileInDisk = new File(filePath);
      }
    } catch (IOException e) {
      //下载失败时返回null
    } finally {
      if (urlCon != null) {
        // The connection is released whether or not the write succeeded.
        urlCon.disconnect();
      }
    }
    return fileInDisk;
  }

  /** 将Bitmap压缩后写入磁盘缓存 */
  private void writeToDisk(final String key, final Bitmap bitmap) {
    // Callers must check cache.diskCache for null first, because it is used here without a check.
    BitmapDiskCache diskCache = cache.diskCache;
    synchronized (diskCache.lruEntries) {
      // Rechecked inside the lock so two tasks for the same key don't both write the file.
      if (diskCache.lruEntries.get(key) == null) {
        String filePath = diskCache.buildFilePath(key);
        boolean compressed = false;
        BufferedOutputStream bos = null;
        try {
          bos = new BufferedOutputStream(new FileOutputStream(filePath), 8192);
          // The format comes from the key's extension, so a URL ending in .png is stored as PNG
          // and others as JPEG, at the cache's quality.
          compressed = bitmap.compress(diskCache.getCompressFormat(key), diskCache.quality, bos);
        } catch (FileNotFoundException e) {
          //文件无法创建时不写入缓存
        } finally {
          if (bos != null) {
            try {
              bos.close();
            } catch (IOException e) {
              // A close that fails may leave the file incomplete, so it counts as a failed
              // compress.
              compressed = false;
            }
          }
        }
        // Only a successful compress and close is recorded. A failed one leaves a file on disk that
        // is not tracked.
        if (compressed) {
          diskCache.recordEntry(key, filePath);
          diskCache.trimToSize();
        }
      }
    }
  }
}
