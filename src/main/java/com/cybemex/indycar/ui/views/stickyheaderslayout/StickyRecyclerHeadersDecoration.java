package com.cybemex.indycar.ui.views.stickyheaderslayout;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a section header above the first row of each section of a StickyRecyclerHeadersAdapter
 * (the row is moved down to make room) and keeps the header of the topmost section pinned to the
 * top of the list until the next section's header pushes it away. Headers are built once per
 * header id and reused; invalidateHeaders drops them so they are built and bound again.
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    protected final StickyRecyclerHeadersAdapter adapter;
    private final LongSparseArray<RecyclerView.ViewHolder> headers = new LongSparseArray<>();
    private final Rect tempRect = new Rect();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this.adapter = adapter;
    }

    public void invalidateHeaders() {
        headers.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasNewHeader(position)) {
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        int childCount = parent.getChildCount();
        long drawnHeaderId = -1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            long headerId = adapter.getHeaderId(position);
            if (headerId < 0 || headerId == drawnHeaderId) {
                continue;
            }
            boolean firstDrawn = drawnHeaderId == -1;
            if (!firstDrawn && !hasNewHeader(position)) {
                continue;
            }
            drawnHeaderId = headerId;
            View header = getHeader(parent, position).itemView;
            int top = child.getTop() - header.getHeight();
            if (firstDrawn) {
                // The top section's header sticks to the list's top edge, and is pushed up by the
                // header of the next section once that one reaches it.
                top = Math.max(parent.getPaddingTop(), top);
                int nextTop = findNextHeaderTop(parent, i, headerId);
                if (nextTop != Integer.MIN_VALUE && nextTop < top + header.getHeight()) {
                    top = nextTop - header.getHeight();
                }
            }
            canvas.save();
            canvas.translate(parent.getPaddingLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * The top of the header of the first section after headerId among the visible rows, or
     * Integer.MIN_VALUE when none is visible.
     */
    private int findNextHeaderTop(RecyclerView parent, int fromChild, long headerId) {
        for (int j = fromChild + 1; j < parent.getChildCount(); j++) {
            View next = parent.getChildAt(j);
            int position = parent.getChildAdapterPosition(next);
            if (position == RecyclerView.NO_POSITION || position >= adapter.getItemCount()) {
                continue;
            }
            long nextId = adapter.getHeaderId(position);
            if (nextId >= 0 && nextId != headerId && hasNewHeader(position)) {
                parent.getDecoratedBoundsWithMargins(next, tempRect);
                return tempRect.top;
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * True when the row at position starts a section that has a header.
     */
    protected boolean hasNewHeader(int position) {
        long headerId = adapter.getHeaderId(position);
        if (headerId < 0) {
            return false;
        }
        return position == 0 || adapter.getHeaderId(position - 1) != headerId;
    }

    /**
     * Binds the header of the section that the row at position belongs to.
     */
    @SuppressWarnings("unchecked")
    protected void bindHeader(RecyclerView.ViewHolder holder, int position) {
        adapter.onBindHeaderViewHolder(holder, position);
    }

    @SuppressWarnings("unchecked")
    protected RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long headerId = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headers.get(headerId);
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getMeasuredWidth();
        width = Math.max(0, width - parent.getPaddingLeft() - parent.getPaddingRight());
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            bindHeader(holder, position);
            headers.put(headerId, holder);
        } else if (holder.itemView.getWidth() == width) {
            return holder;
        }
        View header = holder.itemView;
        if (header.getLayoutParams() == null) {
            header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, 0, header.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0, header.getLayoutParams().height);
        header.measure(childWidth, childHeight);
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return holder;
    }
}
