/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.providers.base;

import java.util.ArrayList;
import java.util.List;

/**
 * A source of items addressed by position. Listeners (the provider adapters) are told on every
 * change.
 */
public abstract class ItemsProvider<T> {

    private final List<DataSetChangedListener> listeners = new ArrayList<>();

    public abstract int getTotalCount();

    public abstract T getItem(int position);

    public boolean isEmpty() {
        return getTotalCount() == 0;
    }

    /**
     * Drops the items; subclasses clear their own state and call super.
     */
    public void reset() {
        onDataSetChanged();
    }

    public void onDataSetChanged() {
        for (DataSetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onDataSetChanged();
        }
    }

    public void addListener(DataSetChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DataSetChangedListener listener) {
        listeners.remove(listener);
    }
}
