/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.providers.base;

/**
 * Told by an {@link ItemsProvider} that its items changed.
 */
public interface DataSetChangedListener {
    void onDataSetChanged();
}
