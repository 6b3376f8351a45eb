/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.zuzuk.events.EventListener;
import org.zuzuk.events.EventListenerHelper;
import org.zuzuk.ui.activities.BaseActivity;

/**
 * Fragment shown by a {@link BaseActivity}. It receives its {@code @BroadcastEvents} between
 * onResume and onPause (or onCreate and onDestroy), configures the action bar when it resumes as the
 * activity's current fragment, and is asked first about back and home presses.
 */
public abstract class BaseFragment extends Fragment implements EventListener {

    private final Handler postHandler = new Handler(Looper.getMainLooper());
    private final EventListenerHelper eventListenerHelper = new EventListenerHelper(this);

    public Handler getPostHandler() {
        return postHandler;
    }

    public BaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity) activity : null;
    }

    /**
     * The action bar title; the activity's title unless overridden.
     */
    public CharSequence getTitle() {
        FragmentActivity activity = getActivity();
        return activity != null ? activity.getTitle() : "";
    }

    /**
     * Shows {@link #getTitle()} in the action bar without custom view, with the up arrow while the
     * back stack is not empty.
     */
    public void configureActionBar() {
        BaseActivity activity = getBaseActivity();
        ActionBar actionBar = activity != null ? activity.getSupportActionBar() : null;
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(activity.getSupportFragmentManager().getBackStackEntryCount() > 0);
        actionBar.setTitle(getTitle());
    }

    /**
     * Returns true when the fragment handled the back press.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Returns true when the fragment handled the home (up) press.
     */
    public boolean onHomePressed() {
        return false;
    }

    /**
     * Called when a child BaseFragment of this fragment starts.
     */
    public void onFragmentStarted(BaseFragment fragment) {
    }

    /**
     * The view with the given id in the fragment's view, or null.
     */
    public <V extends View> V findViewById(int id) {
        View view = getView();
        return view != null ? view.<V>findViewById(id) : null;
    }

    /**
     * The first view of the given type in the hierarchy of root (the fragment's view when null),
     * root included.
     */
    public <T> T findViewByType(Class<T> type, View root) {
        View start = root != null ? root : getView();
        return start != null ? find(type, start) : null;
    }

    private static <T> T find(Class<T> type, View view) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(type, group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onEvent(Context context, String eventName, Intent intent) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventListenerHelper.onCreate(requireContext(), this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            ((BaseFragment) parent).onFragmentStarted(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        eventListenerHelper.onResume();
        BaseActivity activity = getBaseActivity();
        if (getParentFragment() == null && activity != null
                && (activity.getCurrentFragment() == null || activity.getCurrentFragment() == this)) {
            configureActionBar();
        }
    }

    @Override
    public void onPause() {
        eventListenerHelper.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        eventListenerHelper.onDestroy();
        postHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
