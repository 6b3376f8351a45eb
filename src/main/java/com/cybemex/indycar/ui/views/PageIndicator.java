/*
 * Once setViewPager has registered the indicator as a page listener, each onPageSelected redraws
 * it, and onDraw reads the item count and the current item straight from the pager at that moment,
 * so the indicator keeps no copy of either. The other two page callbacks only pass events on. Dot
 * size and spacing are fixed in dp when the view is built.
 */
package com.cybemex.indycar.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Row of dots under a ViewPager, one per item, with the selected item's dot filled. Subclasses
 * may count items differently from the pager (an endless pager repeats its items) by overriding
 * getViewPagerItemsCount and getPositionFromSelectedItem. Page changes are passed on to the
 * listener set with setOnPageChangeListener.
 */
public class PageIndicator extends View implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = Color.WHITE;
    /**
     * White at alpha 0x80, about half opacity.
     */
    private static final int UNSELECTED_COLOR = 0x80FFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dotRadius;
    private float dotSpacing;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    public PageIndicator(Context context) {
        super(context);
        initialize();
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public PageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        // With a display density of 2 this gives an 8 px radius and a 16 px gap between dots.
        dotRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        dotSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        // Unregisters from the previous pager so its page changes no longer redraw this view.
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
        invalidate();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    /**
     * The number of dots: the pager's page count unless overridden.
     */
    protected int getViewPagerItemsCount() {
        // With no pager or no adapter the count is 0, and onDraw then draws nothing.
        return viewPager != null && viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
    }

    /**
     * The dot to fill for the pager's current page.
     */
    protected int getPositionFromSelectedItem(int position) {
        return position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the dot diameter plus vertical padding: an 8 px radius with no padding gives
        // 16 px.
        int height = (int) Math.ceil(dotRadius * 2) + getPaddingTop() + getPaddingBottom();
        // getDefaultSize returns the spec's size for both EXACTLY and AT_MOST, so with
        // wrap_content the view takes all the width it is offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        int count = getViewPagerItemsCount();
        if (count <= 0) {
            return;
        }
        int selected = getPositionFromSelectedItem(viewPager.getCurrentItem());
        // With 3 dots, an 8 px radius and a 16 px gap the row is 3*16 + 2*16 = 80 px wide; in a
        // 200 px view the first centre is at 60 + 8 = 68, then 100 and 132.
        float totalWidth = count * dotRadius * 2 + (count - 1) * dotSpacing;
        float x = (getWidth() - totalWidth) / 2 + dotRadius;
        // Vertical centre of the area inside the padding.
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // If the selected position is outside 0..count-1, every dot is drawn unselected.
            paint.setColor(i == selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            canvas.drawCircle(x, y, dotRadius, paint);
            x += dotRadius * 2 + dotSpacing;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only a page selection redraws; scrolling between pages leaves the old dot filled until
        // the new page is selected.
        invalidate();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(state);
        }
    }
}
