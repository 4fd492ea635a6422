package refresh.rotate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.crossborder.R;

/**
 * The layer that opens at a pulled end of a PullToRefreshBase, showing its loading image. The
 * subclass decides how the image answers a pull, a refresh and a reset.
 */
public abstract class LoadingLayer extends FrameLayout {
    /**
     * One linear interpolator shared by all layers, so rotations turn at a constant speed.
     */
    public static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

    public final ImageView headerImage;

    public LoadingLayer(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context);
        // 40 dp in pixels. At density 2.0 this is an 80 by 80 px square, centred in the layer.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        headerImage = new ImageView(context);
        addView(headerImage, new LayoutParams(size, size, Gravity.CENTER));

        // The ptrDrawable attribute wins. Only without it does the subclass's default resource
        // apply.
        Drawable image = attrs.getDrawable(R.styleable.PullToRefresh_ptrDrawable);
        if (image == null) {
            // This and onDrawableChanged run inside this constructor, before the subclass's own
            // field initializers, so their overrides must not rely on subclass fields.
            image = context.getDrawable(getDefaultDrawableResId());
        }
        headerImage.setImageDrawable(image);
        onDrawableChanged(image);
    }

    public abstract void onDrawableChanged(Drawable imageDrawable);

    /** scaleOfLayout is the pulled distance over the refresh threshold. */
    public abstract void onPull(float scaleOfLayout);

    /** The pull has gone past the threshold: letting go now refreshes. */
    public abstract void onReleaseStart();

    public abstract void onStop();

    public abstract void resetState();

    public abstract void startLoading();

    public abstract int getDefaultDrawableResId();
}
