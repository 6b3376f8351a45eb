/*
 * Merged adapter that also serves as a sticky-header source. It passes each header request to the
 * child adapter that owns the position, translated into that child's own range.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter;

public class StickyMergeRecyclerAdapter<T extends RecyclerView.Adapter, H extends RecyclerView.ViewHolder>
        extends MergeRecyclerAdapter<T> implements StickyRecyclerHeadersAdapter<H> {

    @Override
    public long getHeaderId(int position) {
        Pair<LocalAdapter, Integer> localAdapterAndOffset = getAdapterAndOffsetForItem(position);
        if (localAdapterAndOffset.first.mAdapter instanceof StickyRecyclerHeadersAdapter) {
            return ((StickyRecyclerHeadersAdapter) localAdapterAndOffset.first.mAdapter).getHeaderId(localAdapterAndOffset.second);
        }

        // Positions belonging to children that don't supply sticky headers get header id -1.
        return -1;
    }

    @Override
    public H onCreateHeaderViewHolder(ViewGroup parent) {
        // The first sticky child's factory builds the header holder for every section, so all
        // sections share one header holder type. Returns null if no child is sticky.
        for (LocalAdapter adapter : mAdapters) {
            if (adapter.mAdapter instanceof StickyRecyclerHeadersAdapter) {
                return (H) ((StickyRecyclerHeadersAdapter) adapter.mAdapter).onCreateHeaderViewHolder(parent);
            }
        }

        return null;
    }

    @Override
    public void onBindHeaderViewHolder(H viewHolder, int position) {
        Pair<LocalAdapter, Integer> localAdapterAndOffset = getAdapterAndOffsetForItem(position);
        // A header falling on a non-sticky child is left unbound.
        if (localAdapterAndOffset.first.mAdapter instanceof StickyRecyclerHeadersAdapter) {
            ((StickyRecyclerHeadersAdapter) localAdapterAndOffset.first.mAdapter).onBindHeaderViewHolder(viewHolder, localAdapterAndOffset.second);
        }
    }
}
