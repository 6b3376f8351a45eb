/*
 * Stand-in for HorizontalMarginItemDecoration, a helper class of another code base that the
 * project imports but does not contain, written from its callers.
 */
package com.nttdata.android.mmwf.base.generic.indycarcatalogue.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given dimension as margin on the left and right of every item (used on a ViewPager2 so
 * the neighbouring pages peek in).
 */
public class HorizontalMarginItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalMarginPx;

    public HorizontalMarginItemDecoration(Context context, @DimenRes int horizontalMarginInDp) {
        horizontalMarginPx = (int) context.getResources().getDimension(horizontalMarginInDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.right = horizontalMarginPx;
        outRect.left = horizontalMarginPx;
    }
}
