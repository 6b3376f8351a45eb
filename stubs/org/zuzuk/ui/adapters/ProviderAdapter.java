/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.adapters;

import org.zuzuk.providers.base.DataSetChangedListener;
import org.zuzuk.providers.base.ItemsProvider;

/**
 * List adapter over an {@link ItemsProvider}; it refreshes when the provider changes, until
 * disposed.
 */
public abstract class ProviderAdapter<T, P extends ItemsProvider<T>> extends BaseAdapter<T> implements DataSetChangedListener {

    private P provider;

    public ProviderAdapter() {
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
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return provider != null ? provider.getTotalCount() : 0;
    }

    @Override
    public T getItem(int position) {
        return provider.getItem(position);
    }

    public T get(int position) {
        return getItem(position);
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
