package com.jalnenix.common.data.adapter.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the rows of one kind of item in a {@link DelegateAdapter}.
 *
 * @param <T>  type of the items this delegate binds
 * @param <VH> view holder type this delegate creates
 */
public abstract class RecyclerViewAdapterDelegate<T, VH extends RecyclerView.ViewHolder> {

    @NonNull
    public abstract VH onCreateViewHolder(@NonNull ViewGroup parent);

    /**
     * @return true if this delegate shows the item at the given position
     */
    public abstract boolean suitFor(int position, @NonNull Object data);

    public abstract void onBindViewHolder(@NonNull VH holder, @NonNull T data);

    public void onViewRecycled(@NonNull VH holder) {
        // Nothing to release by default
    }
}
