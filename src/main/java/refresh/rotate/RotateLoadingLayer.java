/*
 * Pull-to-refresh header that rotates its image. While the user pulls, onPull turns the image
 * through an image matrix about the drawable's centre. Once loading starts, the image spins on a
 * repeating animation, and resetState clears both the animation and the matrix. The pivot comes
 * from onDrawableChanged, so it stays at 0,0 until a drawable is reported.
 */
package refresh.rotate;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.fenvirex.PullView.PullToRefreshBase;
import com.jalnelia.crossborder.R;

/**
 * 转动模式下的头部布局
 */
public class RotateLoadingLayer extends LoadingLayer {

    public final boolean simpleRotate;

    public final Matrix rotateMatrix;
    public final Animation spinAnimation;
    public float pivotX, pivotY;

    public RotateLoadingLayer(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

        // ptrRotateDrawableWhilePulling is read as a flag; when absent it defaults to true, which
        // selects the proportional rotation in onPull.
        simpleRotate = attrs.getBoolean(R.styleable.PullToRefresh_ptrRotateDrawableWhilePulling, true);

        // The MATRIX scale type is needed for setImageMatrix to take effect.
        headerImage.setScaleType(ImageView.ScaleType.MATRIX);

        rotateMatrix = new Matrix();
        headerImage.setImageMatrix(rotateMatrix);

        // Spins two full turns every 1200 ms about the view's centre and restarts without end
        // until resetState clears it.
        spinAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spinAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
        spinAnimation.setDuration(1200);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.RESTART);
    }

    @Override
    public void onDrawableChanged(Drawable imageDrawable) {
        if (null != imageDrawable) {
            // Uses half the intrinsic size, rounded: a 49 by 49 drawable gives a pivot of 25,25,
            // since 24.5 rounds up.
            pivotX = Math.round((float) imageDrawable.getIntrinsicWidth() / 2f);
            pivotY = Math.round((float) imageDrawable.getIntrinsicHeight() / 2f);
        }
    }

    @Override
    public void onPull(float scaleOfLayout) {
        // 简单模式按拉动比例转动，否则拉过一半后才开始转，最多转到180度
        float angle = simpleRotate ? (scaleOfLayout * 90) : (Math.max(0f, Math.min(180f, (scaleOfLayout * 360f) - 180f)));
        rotateMatrix.setRotate(angle, pivotX, pivotY);
        headerImage.setImageMatrix(rotateMatrix);
    }

    @Override
    public void onReleaseStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void resetState() {
        headerImage.clearAnimation();

        if (null != rotateMatrix) {
            rotateMatrix.reset();
            headerImage.setImageMatrix(rotateMatrix);
        }
    }

    @Override
    public void startLoading() {
        headerImage.startAnimation(spinAnimation);
    }

    @Override
    public int getDefaultDrawableResId() {
        return R.mipmap.default_ptr_rotate;
    }

}
