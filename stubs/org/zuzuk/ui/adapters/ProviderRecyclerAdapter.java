/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import org.zuzuk.providers.base.DataSetChangedListener;
import org.zuzuk.providers.base.ItemsProvider;

/**
 * RecyclerView adapter over an {@link ItemsProvider}; it refreshes (onDataSetChanged) when the provider
 * changes or is replaced, until disposed.
 */
public abstract class ProviderRecyclerAdapter<T, P extends ItemsProvider<T>, VH extends RecyclerView.ViewHolder>
        extends ItemsRecyclerAdapter<T, VH> implements DataSetChangedListener {

    private P provider;

    public ProviderRecyclerAdapter() {
    }

    public P getProvider() {
        return provider;
    }

    public void setProvider(P provider) {
        if (this.provider != null) {
            this.provider.removeListener(this);
        }
        this.provider = provider;
        if (provider != null) {
            provider.addListener(this);
        }
        onDataSetChanged();
    }

    @Override
    public T getItem(int position) {
        return provider.getItem(position);
    }

    @Override
    public int getItemCount() {
        return provider != null ? provider.getTotalCount() : 0;
    }

    @Override
    public void onDataSetChanged() {
        notifyDataSetChanged();
    }

    /**
     * Stops listening to the provider.
     */
    public void dispose() {
        if (provider != null) {
            provider.removeListener(this);
        }
    }
}
