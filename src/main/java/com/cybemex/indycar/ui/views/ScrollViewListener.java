package com.cybemex.indycar.ui.views;

/**
 * Told when an ObservableHorizontalScrollView scrolls; the leaderboards use it to keep the column
 * strips of the header and all rows at one offset.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableHorizontalScrollView scrollView, int x, int y, int oldX, int oldY);
}
