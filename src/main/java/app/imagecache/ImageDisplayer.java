/*
 * Entry point for showing images by path: getInstance stores the context and, on its first call,
 * wires a default loader to the shared cache manager. display chooses a placeholder from the
 * view's shape, then displayWithRadius hands the full URL to Glide with optional rounded corners.
 * An empty path goes to the cache-based loader instead of Glide.
 */
package app.imagecache;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.common.config.AppConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jalnelia.crossborder.R;

/**
 * 图片展示工具类：显示指定大小的远程图片
 */

public class ImageDisplayer {
  /**
   * Overwritten by every getInstance call, so Glide requests use the most recently passed context.
   */
  public static Context context;
  public static ImageLoader loader;

  public static ImageDisplayer INSTANCE = new ImageDisplayer();

  public static ImageDisplayer getInstance(Context context) {
    ImageDisplayer.context = context;
    // The loader and cache manager are built only once; later calls with another context keep the
    // first ones.
    if (loader == null) {
      loader = new DefaultImageLoader(context);
      //图片缓存管理器默认使用单例模式，默认ImageDisplayer是一个单例类
      if (ImageCacheManager.instance == null) {
        ImageCacheManager.instance = new ImageCacheManager(context);
      }
      loader.cache = ImageCacheManager.instance;
    }
    return INSTANCE;
  }

  /**
   * 显示图片
   * @param imageView 填充图片的控件
   * @param path 本地路径或网络路径
   * @param radius 图片的圆角半径
   */
  public void display(ImageView imageView, String path, int radius) {
    int width = imageView.getWidth();//控件尺寸
    int height = imageView.getHeight();

    int defId = 0;//如果控件width,height都为0，则显示的默认图片为Small
    // A view not yet laid out reports 0 by 0 and gets the square placeholder; e.g. 200 wide by 100
    // high gets default_image_h.
    if (width == height) { //等边，width等于height也会是0===0的情况
      defId = R.mipmap.default_image_s;
    } else if (width < height) {
      defId = R.mipmap.default_image_v;
    } else {
      defId = R.mipmap.default_image_h;
    }

    displayWithRadius(imageView, path, defId, radius);
  }

  /**
   * 显示图片
   */
  public void displayWithRadius(ImageView imageView, String path, int defId, int radius) {
    // Setting the placeholder right away replaces whatever the view showed before loading starts.
    imageView.setImageResource(defId);
    if (path == null || path.length() < 1) {
      loader.loadImage(null, imageView, defId);
      return;
    }

    String defUrl = path;
    //相对地址，前面需要加服务器的基地址
    if ((path.indexOf("http://") == -1) && (path.indexOf("https://") == -1)) {
      defUrl = AppConfig.getInstance().baseUrl + path;
    }

    RequestBuilder<Drawable> defBuilder;
    if (radius == 0) { //没有圆角，就不修改现有的bitmap对象
      defBuilder = Glide.with(context).load(defUrl);
    } else { //加载图片集（圆角）
      RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(radius));//圆角

      defBuilder = Glide.with(context).load(defUrl).apply(requestOptions);
    }
    defBuilder = defBuilder.placeholder(defId);//默认图片
    // dontAnimate makes the loaded image replace the placeholder without a transition.
    defBuilder = defBuilder.dontAnimate();
    defBuilder.into(imageView);
  }
}
