/*
 * Routes each adapter call to one delegate in a list. getItemViewType asks the delegates in turn
 * and returns the position of the first one that suits. The later create, bind and recycle calls
 * use that number to find the same delegate again. Because addDelegate only appends, a delegate's
 * number never changes once added, and earlier delegates take priority.
 */
package com.jalnenix.common.data.adapter.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type of an item is the index of its delegate in the order of {@link #addDelegate}.
 */
public class DefaultDelegatesManager implements AdapterDelegatesManager {

    private final List<RecyclerViewAdapterDelegate<?, ?>> delegates = new ArrayList<>();

    @Override
    public void addDelegate(@NonNull RecyclerViewAdapterDelegate<?, ?> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getItemViewType(int position, @NonNull Object item) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).suitFor(position, item)) {
                return i;
            }
        }
        // An item that no delegate suits fails here, during the view type lookup, before any row
        // is created for it.
        throw new IllegalStateException("No delegate suits " + item.getClass().getName() + " at position " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The holder's own view type picks the delegate that created it. The unchecked cast relies
        // on that delegate's item type matching whatever its suitFor accepted.
        final RecyclerViewAdapterDelegate<Object, RecyclerView.ViewHolder> delegate =
                (RecyclerViewAdapterDelegate<Object, RecyclerView.ViewHolder>) delegates.get(holder.getItemViewType());
        delegate.onBindViewHolder(holder, item);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        final RecyclerViewAdapterDelegate<Object, RecyclerView.ViewHolder> delegate =
                (RecyclerViewAdapterDelegate<Object, RecyclerView.ViewHolder>) delegates.get(holder.getItemViewType());
        // The recycle call goes to the delegate that created and bound this holder.
        delegate.onViewRecycled(holder);
    }
}
