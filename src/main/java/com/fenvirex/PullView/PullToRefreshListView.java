package com.fenvirex.PullView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Pull to refresh around a ListView: it may be pulled from the start while its first row shows
 * whole, and from the end while its last row does; an empty list may be pulled from either.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public ListView createRefreshableView(Context context, AttributeSet attrs) {
		// A plain ListView built in code, so list attributes in the layout XML do not reach it.
		return new ListView(context);
	}

	@Override
	public boolean isReadyForPullStart() {
		// No child means the list is empty or not yet laid out, and such a list may be pulled.
		View first = refreshableView.getChildAt(0);
		return first == null || (refreshableView.getFirstVisiblePosition() == 0
				&& first.getTop() >= refreshableView.getPaddingTop());
	}

	@Override
	public boolean isReadyForPullEnd() {
		int count = refreshableView.getChildCount();
		// With no children, count - 1 is -1 and getChildAt returns null.
		View last = refreshableView.getChildAt(count - 1);
		return last == null || (refreshableView.getLastVisiblePosition() == refreshableView.getCount() - 1
				&& last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom());
	}

	/**
	 * Only the adapter and the item click listener are forwarded; other list settings go through
	 * getRefreshableView().
	 */
	public void setAdapter(ListAdapter adapter) {
		refreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		refreshableView.setOnItemClickListener(listener);
	}
}
