package com.cybemex.indycar.ui.views.stickyheaderslayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sticky headers of the leaderboards. Their adapters title a header by its section (0 on track,
 * 1 following or favourites, 2 the full list), so a header is bound with its header id instead of
 * the position of the row it stands above.
 */
public class LeaderboardStickyRecyclerHeadersDecoration extends StickyRecyclerHeadersDecoration {

    public LeaderboardStickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        super(adapter);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void bindHeader(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindHeaderViewHolder(holder, (int) adapter.getHeaderId(position));
    }

    /**
     * Header titles follow the leaderboard type and the following list, so after either changed
     * the cached headers are dropped; the list is redrawn and binds them again.
     */
    public void renameHeaderTitle(RecyclerView recyclerView, int followingCount) {
        invalidateHeaders();
        if (recyclerView != null) {
            recyclerView.invalidateItemDecorations();
        }
    }
}
