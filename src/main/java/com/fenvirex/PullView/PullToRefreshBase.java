package com.fenvirex.PullView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import com.jalnelia.crossborder.R;

import refresh.rotate.LoadingLayer;
import refresh.rotate.RotateLoadingLayer;

/**
 * Pull to refresh around a scrolling view. A drag down at the start, or up at the end, opens that
 * end's loading layer; let go past refreshThreshold it refreshes: the current mode becomes that
 * end and the listener is called, until onRefreshComplete closes the layer.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

		public boolean permitsPullFromStart() {
			return this == PULL_FROM_START || this == BOTH;
		}

		public boolean permitsPullFromEnd() {
			return this == PULL_FROM_END || this == BOTH;
		}
	}

	public enum Orientation {
		VERTICAL, HORIZONTAL
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** How far the finger must travel, in pixels, for a pull that refreshes. */
	public final int refreshThreshold;
	public final int touchSlop;
	public final T refreshableView;
	public final LoadingLayer headerLayout;
	public final LoadingLayer footerLayout;

	public Mode mode = Mode.PULL_FROM_START;
	/**
	 * The end of the last or running refresh. Callers read it to tell a top refresh from a bottom
	 * one.
	 */
	public Mode currentMode = Mode.PULL_FROM_START;
	public boolean refreshing;
	public OnRefreshListener<T> onRefreshListener;

	/** The end being pulled while a drag is on, else null. */
	public Mode pullingFrom;
	public float initialY;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// 60dp in pixels; for example, density 2.0 gives 120 px, and a pulled layer grows to at
		// most twice that.
		refreshThreshold = (int) (60 * getResources().getDisplayMetrics().density);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
		headerLayout = new RotateLoadingLayer(context, Mode.PULL_FROM_START, Orientation.VERTICAL, a);
		footerLayout = new RotateLoadingLayer(context, Mode.PULL_FROM_END, Orientation.VERTICAL, a);
		a.recycle();
		// This runs inside this constructor, before subclass fields are set, so implementations
		// must not rely on their own fields.
		refreshableView = createRefreshableView(context, attrs);

		// Both layers start at height 0, and the scrolling view takes all the space with weight 1.
		addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
	}

	public abstract T createRefreshableView(Context context, AttributeSet attrs);

	public abstract boolean isReadyForPullStart();

	public abstract boolean isReadyForPullEnd();

	public T getRefreshableView() {
		return refreshableView;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		onRefreshListener = listener;
	}

	/** Sets which ends may be pulled; the current mode follows it, the start end for BOTH. */
	public void setMode(Mode mode) {
		this.mode = mode;
		// With BOTH, currentMode reads PULL_FROM_START until a bottom pull starts a refresh.
		currentMode = mode == Mode.BOTH ? Mode.PULL_FROM_START : mode;
	}

	public Mode getCurrentMode() {
		return currentMode;
	}

	/** Starts a refresh from code, at the start end unless only the end may be pulled. */
	public void setRefreshing(boolean doScroll) {
		if (!refreshing && mode != Mode.DISABLED) {
			startRefresh(mode.permitsPullFromStart() ? Mode.PULL_FROM_START : Mode.PULL_FROM_END);
		}
	}

	/**
	 * It may be called while not refreshing; it then just closes both layers again.
	 */
	public void onRefreshComplete() {
		refreshing = false;
		closeLayer(headerLayout);
		closeLayer(footerLayout);
	}

	private void closeLayer(LoadingLayer layer) {
		layer.onStop();
		layer.resetState();
		setLayerHeight(layer, 0);
	}

	private void startRefresh(Mode end) {
		// Set before the listener is called, so the listener sees the new currentMode and touches
		// are ignored until onRefreshComplete.
		refreshing = true;
		currentMode = end;
		LoadingLayer layer = layerOf(end);
		setLayerHeight(layer, refreshThreshold);
		layer.startLoading();
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		}
	}

	private LoadingLayer layerOf(Mode end) {
		return end == Mode.PULL_FROM_START ? headerLayout : footerLayout;
	}

	private void setLayerHeight(LoadingLayer layer, int height) {
		// The layer must already be a child of this view with LinearLayout params, or this cast
		// fails.
		LayoutParams params = (LayoutParams) layer.getLayoutParams();
		params.height = height;
		layer.setLayoutParams(params);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		// No pull can start during a refresh or while disabled, so the child gets every touch.
		if (refreshing || mode == Mode.DISABLED) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				initialY = event.getY();
				pullingFrom = null;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getY() - initialY;
				// A pull starts only past touchSlop and only once per gesture; with a 16 px slop,
				// a 10 px drag stays with the list.
				if (pullingFrom == null && dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
					pullingFrom = Mode.PULL_FROM_START;
				} else if (pullingFrom == null && dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
					pullingFrom = Mode.PULL_FROM_END;
				}
				break;
		}
		// Returning true takes the rest of the gesture from the child, and later events go to
		// onTouchEvent.
		return pullingFrom != null;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshing || mode == Mode.DISABLED) {
			return false;
		}
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && pullingFrom == null)) {
			// Nothing below took the touch: this view watches it for a pull itself.
			onInterceptTouchEvent(event);
		} else if (action == MotionEvent.ACTION_MOVE) {
			// Distance from the DOWN point in either direction; with a 120 px threshold, a 300 px
			// drag gives height 240 and onPull(2.5).
			int distance = (int) Math.abs(event.getY() - initialY);
			LoadingLayer layer = layerOf(pullingFrom);
			setLayerHeight(layer, Math.min(distance, refreshThreshold * 2));
			layer.onPull((float) distance / refreshThreshold);
			if (distance >= refreshThreshold) {
				layer.onReleaseStart();
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			Mode end = pullingFrom;
			pullingFrom = null;
			// Only an UP past the threshold refreshes; a CANCEL or a short pull closes the layer
			// instead.
			if (end != null && action == MotionEvent.ACTION_UP && Math.abs(event.getY() - initialY) >= refreshThreshold) {
				startRefresh(end);
			} else if (end != null) {
				closeLayer(layerOf(end));
			}
		} else {
			// Other actions, such as a second pointer going down or up, are not handled here.
			return false;
		}
		return true;
	}
}
