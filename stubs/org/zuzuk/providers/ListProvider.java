/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.providers;

import org.zuzuk.providers.base.ItemsProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Items held in a list. It counts as initialized once a list has been set, until reset.
 */
public class ListProvider<T> extends ItemsProvider<T> {

    private List<T> items = new ArrayList<>();
    private boolean isInitialized;

    public ListProvider() {
    }

    /**
     * Keeps the given list itself (null counts as an empty list) and tells the listeners.
     */
    public void setItems(List<T> items) {
        this.items = items != null ? items : new ArrayList<T>();
        isInitialized = true;
        onDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public int getTotalCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void reset() {
        items = new ArrayList<>();
        isInitialized = false;
        super.reset();
    }
}
