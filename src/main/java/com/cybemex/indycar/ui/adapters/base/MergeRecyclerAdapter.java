package com.cybemex.indycar.ui.adapters.base;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One RecyclerView adapter that shows several others (and single views) one after another. A
 * merged position is mapped onto the child adapter holding it and the position inside that child;
 * view types are renumbered so that the children's types never collide. A change in any child
 * refreshes the whole merged list.
 */
public class MergeRecyclerAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final List<LocalAdapter> mAdapters = new ArrayList<>();
    /**
     * Merged view type = index in this list of (child adapter, child view type).
     */
    private final List<Pair<LocalAdapter, Integer>> mViewTypes = new ArrayList<>();

    private final RecyclerView.AdapterDataObserver mChildObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public void addAdapter(T adapter) {
        addLocalAdapter(adapter);
    }

    /**
     * Adds a single fixed view as the next part of the list.
     */
    public void addView(View view) {
        addLocalAdapter(new SingleViewAdapter(view));
    }

    private void addLocalAdapter(RecyclerView.Adapter adapter) {
        adapter.registerAdapterDataObserver(mChildObserver);
        mAdapters.add(new LocalAdapter(adapter));
        notifyDataSetChanged();
    }

    /**
     * The child adapter holding the merged position and the position inside it.
     */
    public Pair<LocalAdapter, Integer> getAdapterAndOffsetForItem(int position) {
        int offset = position;
        for (LocalAdapter localAdapter : mAdapters) {
            int count = localAdapter.mAdapter.getItemCount();
            if (offset < count) {
                return new Pair<>(localAdapter, offset);
            }
            offset -= count;
        }
        throw new IndexOutOfBoundsException("No adapter holds position " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (LocalAdapter localAdapter : mAdapters) {
            count += localAdapter.mAdapter.getItemCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Pair<LocalAdapter, Integer> adapterAndOffset = getAdapterAndOffsetForItem(position);
        int localType = adapterAndOffset.first.mAdapter.getItemViewType(adapterAndOffset.second);
        for (int i = 0; i < mViewTypes.size(); i++) {
            Pair<LocalAdapter, Integer> type = mViewTypes.get(i);
            if (type.first == adapterAndOffset.first && type.second == localType) {
                return i;
            }
        }
        mViewTypes.add(new Pair<>(adapterAndOffset.first, localType));
        return mViewTypes.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Pair<LocalAdapter, Integer> type = mViewTypes.get(viewType);
        return type.first.mAdapter.onCreateViewHolder(parent, type.second);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Pair<LocalAdapter, Integer> adapterAndOffset = getAdapterAndOffsetForItem(position);
        adapterAndOffset.first.mAdapter.onBindViewHolder(holder, adapterAndOffset.second);
    }

    public static class LocalAdapter {
        public final RecyclerView.Adapter mAdapter;

        LocalAdapter(RecyclerView.Adapter adapter) {
            mAdapter = adapter;
        }
    }

    /**
     * One row holding a fixed view.
     */
    private static class SingleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View view;

        SingleViewAdapter(View view) {
            this.view = view;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }
}
