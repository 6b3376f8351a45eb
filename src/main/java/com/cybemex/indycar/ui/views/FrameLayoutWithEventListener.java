/*
 * A FrameLayout that forwards its window attach, detach, focus and visibility changes to a
 * ViewLifeCycleHelper and ties an EventListenerHelper to its LifeCycleView callbacks. The helper
 * is set up in onStart, resumed and paused with onResume and onPause, and destroyed in onStop, so
 * start must come before resume and stop after pause. isResumed reports the state between onResume
 * and onPause.
 */
package com.cybemex.indycar.ui.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.ui.views.LifeCycleView;
import org.zuzuk.ui.views.ViewLifeCycleHelper;

public class FrameLayoutWithEventListener extends FrameLayout implements LifeCycleView, EventListener {

	private ViewLifeCycleHelper<FrameLayoutWithEventListener> lifeCycleHelper = new ViewLifeCycleHelper<>(this);
	private EventListenerHelper eventListenerHelper = new EventListenerHelper(this);
	/**
	 * This is true only between onResume and the next onPause.
	 */
	private boolean isResumed = false;

	public FrameLayoutWithEventListener(@NonNull Context context) {
		super(context);
	}

	public FrameLayoutWithEventListener(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FrameLayoutWithEventListener(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public boolean isResumed() {
		return isResumed;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		lifeCycleHelper.onAttachedToWindow();
	}

	@Override
	public void onStart() {
		// The event helper is registered with this view as its listener; the onDestroy in onStop
		// undoes it.
		eventListenerHelper.onCreate(getContext(), this);
	}

	@Override
	public void onResume() {
		isResumed = true;
		eventListenerHelper.onResume();
	}

	@Override
	public void onPause() {
		isResumed = false;
		eventListenerHelper.onPause();
	}

	@Override
	public void onStop() {
		eventListenerHelper.onDestroy();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		lifeCycleHelper.onDetachedFromWindow();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		lifeCycleHelper.onWindowFocusChanged(hasWindowFocus);

	}

	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
		lifeCycleHelper.onWindowVisibilityChanged(visibility);
	}

	@Override
	public void onEvent(Context context, String eventName, Intent intent) {
	}
}
