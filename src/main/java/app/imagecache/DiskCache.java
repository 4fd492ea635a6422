/*
 * Keeps cached files on disk: each key maps to a file named from the key's hash inside the cache
 * directory, and an access-ordered map records which keys have files. A writer streams data to
 * disk, records the entry to update the count and byte total, then trims, which deletes the least
 * recently used files while a limit is exceeded. entryCount and totalSize are derived from the map
 * and file lengths, so they should change only through recordEntry and trimToSize.
 */
package app.imagecache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stores the specific image cache.
 */
public class DiskCache {

  /** 缓存路径 */
  public final File cacheDir;

  /** 缓存的图片数量 */
  public int entryCount = 0;

  /** 缓存的图片大小 */
  public int totalSize = 0;

  /** 允许使用的最大空间 */
  public long maxSize = 1024 * 1024 * 10;

  /** 按访问顺序排列的缓存记录 */
  public final Map<String, String> lruEntries =
    Collections.synchronizedMap(new LinkedHashMap<String, String>(32, 0.75f, true));//KEY:path

  public DiskCache(File dir, long maxSize) {
    this.cacheDir = dir;
    this.maxSize = maxSize;
  }

  /** DiskCache中的文件路径 */
  public final String buildFilePath(final String fileKey) {
    StringBuffer fileName = new StringBuffer();
    fileName.append(cacheDir.getAbsolutePath()).append(File.separator);
    fileName.append("cache_");
    fileName.append(fileKey.hashCode());
    return fileName.toString();
  }

  /** 清理缓存数据 */
  public final void trimToSize() {
    // At most four files go per call, so a large overshoot takes several writes to fall back under
    // the limits.
    int delCount = 4;//每次删除4个文件
    int deleted = 0;
    while (deleted < delCount && !lruEntries.isEmpty()
      && ((entryCount > 512) || (totalSize > maxSize))) {//删除的启动条件2：缓存数量超过512个（大量缩略图）；或者：超过允许的容量
      // Because the map is in access order, iteration starts at the least recently used key.
      Map.Entry<String, String> toRemove = lruEntries.entrySet().iterator().next();//删除最久未使用的那个缓存
      File file = new File(toRemove.getValue());
      // The length is read before deletion, since a deleted file reports 0.
      long toReleaseSize = file.length();
      lruEntries.remove(toRemove.getKey());
      file.delete();
      entryCount = lruEntries.size();
      totalSize -= toReleaseSize;
      deleted++;
    }
  }

  /**
   * The file must already be fully written, because its current length is what gets added to
   * totalSize.
   */
  public final void recordEntry(String key, String path) {
    lruEntries.put(key, path);
    entryCount = lruEntries.size();
    totalSize += new File(path).length();
  }

  /** 将数据写入文件磁盘缓存
      @return 如果成功返回文件路径否则返回空字符串 */
  public final String writeToDisk(final String key, final InputStream is) {
    BufferedInputStream bis = null;
    BufferedOutputStream bos = null;
    String filePath = null;
    try {
      bis = new BufferedInputStream(is);
      filePath = buildFilePath(key);
      bos = new BufferedOutputStream(new FileOutputStream(filePath));
      byte[] bytes = new byte[8192];

      int len;
      // read returns -1 at end of stream, which ends the copy.
      while ((len = bis.read(bytes)) > 0) {
        bos.write(bytes, 0, len);
      }
      bos.flush();

      // Recording comes after flush so the measured length includes every buffered byte.
      recordEntry(key, filePath);
      trimToSize();

      return filePath;
    } catch (IOException e) {
      //写入失败时返回空字符串
    } finally {
      try {
        if (bos != null) {
          bos.close();
          bos = null;
        }
        if (bis != null) {
          bis.close();
          bis = null;
        }
        if (is != null) {
          is.close();
        }
      } catch (IOException e) {
      }
    }
    // Reached only after an IOException; callers treat the empty path as a failed write.
    return "";
  }

}
