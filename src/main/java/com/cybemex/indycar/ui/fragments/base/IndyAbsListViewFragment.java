package com.cybemex.indycar.ui.fragments.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * Loading fragment built around the first AbsListView of its layout: item clicks are passed to
 * {@link #onItemClick(int)} and the list position is kept across pause and resume and across
 * recreation, and applied after data has loaded.
 * <p>
 * Written in Java so that Kotlin subclasses may both override {@code getAdapter()} and read it as
 * the {@code adapter} property.
 */
public abstract class IndyAbsListViewFragment extends IndyLoadingFragment {

    private static final String LIST_VIEW_STATE_EXTRA = "LIST_VIEW_STATE_EXTRA";

    private AbsListView listView;
    private Parcelable savedState;
    private boolean isViewStateValid;

    private final Runnable applySavedStateAction = new Runnable() {
        @Override
        public void run() {
            restoreListViewState();
        }
    };

    /**
     * The adapter of the list, without the wrapper a ListView puts around it when it has header or
     * footer views.
     */
    public Adapter getAdapter() {
        if (listView == null) {
            return null;
        }
        Adapter adapter = listView.getAdapter();
        if (adapter instanceof WrapperListAdapter) {
            return ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter;
    }

    protected AbsListView getListView() {
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = findViewByType(AbsListView.class, view);
        if (listView != null) {
            // The position is kept by hand in onPause and onSaveInstanceState.
            listView.setSaveEnabled(false);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // Positions are passed on as adapter positions; header rows are not items.
                    int headersCount = listView instanceof ListView ? ((ListView) listView).getHeaderViewsCount() : 0;
                    if (position >= headersCount) {
                        IndyAbsListViewFragment.this.onItemClick(position - headersCount);
                    }
                }
            });
        }
    }

    protected void restoreListViewState() {
        if (savedState != null && listView != null) {
            listView.onRestoreInstanceState(savedState);
        }
        isViewStateValid = true;
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        if (!isViewStateValid) {
            // Posted so that the position is applied once the adapter holds the loaded items.
            getPostHandler().post(applySavedStateAction);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (listView != null && isViewStateValid) {
            savedState = listView.onSaveInstanceState();
        }
        isViewStateValid = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (savedState != null) {
            outState.putParcelable(LIST_VIEW_STATE_EXTRA, savedState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(LIST_VIEW_STATE_EXTRA)) {
            savedState = savedInstanceState.getParcelable(LIST_VIEW_STATE_EXTRA);
        }
    }

    @Override
    protected void resetFragmentState() {
        super.resetFragmentState();
        // Back to the top; the saved position is not restored after the next load.
        if (listView != null) {
            listView.setSelection(0);
        }
        savedState = null;
    }

    @Override
    public void onDestroyView() {
        getPostHandler().removeCallbacks(applySavedStateAction);
        if (listView != null) {
            listView.setOnItemClickListener(null);
        }
        listView = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        savedState = null;
    }

    protected void onItemClick(int position) {
    }
}
