package com.jalnenix.common.data.adapter.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows are created and bound by the delegates of an {@link AdapterDelegatesManager}.
 * Subclasses hold the items.
 *
 * @param <T> item type
 */
public abstract class DelegateAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NonNull
    private final AdapterDelegatesManager delegatesManager;

    /**
     * @param delegatesManager delegates for the rows; null gives an empty {@link DefaultDelegatesManager}
     */
    public DelegateAdapter(@Nullable AdapterDelegatesManager delegatesManager) {
        this.delegatesManager = delegatesManager != null ? delegatesManager : new DefaultDelegatesManager();
    }

    public abstract T getItem(int position);

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(position, getItem(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(holder, getItem(position));
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        delegatesManager.onViewRecycled(holder);
    }
}
