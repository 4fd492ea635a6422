package com.fenvirex.FriendlyReminderView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Message over a list that could not load: shown in the failure (2) or timeout (3) state, where a
 * tap hands the state to the listener so that it can retry; hidden (0) otherwise.
 */
public class FriendlyReminderView extends TextView implements View.OnClickListener {
	public static final int STATE_HIDDEN = 0;
	/**
	 * These values are handed to the listener as they are, and listeners switch on these
	 * constants.
	 */
	public static final int STATE_FAILURE = 2;
	public static final int STATE_OVERTIME = 3;

	public int state = STATE_HIDDEN;
	public OnStateClickListener listener;

	public FriendlyReminderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		setOnClickListener(this);
		// It starts hidden, so it takes no space until a failure or timeout is shown.
		hide();
	}

	/**
	 * There is only one listener: a later call replaces it, and null removes it.
	 */
	public void setOnListener(OnStateClickListener listener) {
		this.listener = listener;
	}

	public void hide() {
		state = STATE_HIDDEN;
		setVisibility(GONE);
	}

	public void setFriendlyReminderStateFailure(String message) {
		showState(STATE_FAILURE, message);
	}

	public void setFriendlyReminderStateOvertime(String message) {
		showState(STATE_OVERTIME, message);
	}

	private void showState(int state, String message) {
		this.state = state;
		// A null message shows empty text.
		setText(message);
		setVisibility(VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (listener != null && state != STATE_HIDDEN) {
			listener.onStateClick(state);
		}
	}

	public interface OnStateClickListener {
		void onStateClick(int state);
	}
}
