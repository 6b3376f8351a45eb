package com.jalnenix.common.data.adapter.delegate;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the delegates of a {@link DelegateAdapter} and routes each adapter call to the delegate
 * that suits the item.
 */
public interface AdapterDelegatesManager {

    /**
     * Delegates are asked in the order they were added; the first one that suits an item shows it.
     */
    void addDelegate(@NonNull RecyclerViewAdapterDelegate<?, ?> delegate);

    int getItemViewType(int position, @NonNull Object item);

    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType);

    void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item);

    void onViewRecycled(@NonNull RecyclerView.ViewHolder holder);
}
