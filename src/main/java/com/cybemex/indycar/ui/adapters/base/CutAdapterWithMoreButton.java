/*
 * Shows a provider's items in pages of cutListItemsCount and reveals one more page each time the
 * show-more control is clicked. While items remain hidden and no external button is set, getCount
 * adds emptyItemsBeforeMoreButton blank spacer rows plus a final in-list button row, and
 * getItemViewType gives each position one of three view types from the same counts. With an
 * external button set, the list holds only the cut items, and the button's visibility follows
 * isAllItemsDisplayed after each notifyDataSetChanged. Subclasses create and bind only the real
 * item rows.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cybemex.indycar.R;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;

import org.zuzuk.providers.base.ItemsProvider;

public abstract class CutAdapterWithMoreButton<TItem, TProvider extends ItemsProvider<TItem>> extends CheckableProviderAdapter<TItem, TProvider> {
    /**
     * The three view type ids must stay below getViewTypeCount, which returns 3.
     */
    protected static final int ITEM_VIEW_TYPE_ID = 0;

    protected static final int EMPTY_VIEW_TYPE_ID = 1;

    protected static final int MORE_BUTTON_TYPE_ID = 2;

    private final int emptyItemsBeforeMoreButton;

    private final int cutListItemsCount;

    /**
     * Number of revealed pages; set from the constructor, raised by one per click and set back to
     * 1 by resetState.
     */
    private int loadedPages;

    private View externalShowMoreButton;

    /**
     * Shared by the in-list button and any external button: it records the click, reveals one more
     * page and rebuilds the list.
     */
    private View.OnClickListener showMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            FirebaseAnalyticsHelper.trackAction("load_more_clicked", FirebaseAnalyticsHelper.getLastTrackedScreen());
            loadedPages++;
            notifyDataSetChanged();
        }
    };

    public CutAdapterWithMoreButton(int cutListItemsCount, int initiallyLoadedPages, int emptyItemsBeforeMoreButton) {
        this.emptyItemsBeforeMoreButton = emptyItemsBeforeMoreButton;
        this.cutListItemsCount = cutListItemsCount;
        this.loadedPages = initiallyLoadedPages;
        // Zero or negative page counts throw, since getCount would then show no items.
        if (initiallyLoadedPages < 1) {
            throw new RuntimeException("Loaded pages should be >= 1");
        }
    }

    public int getLoadedPages() {
        return loadedPages;
    }

    @Override
    public int getItemViewType(int position) {
        int shownCount = getCount();
        int totalCount = super.getCount();

        // Example: page size 10, one page, 2 spacers, 25 items gives 13 shown rows; positions 10
        // and 11 (from 13 - 2 - 1 up to 11) are spacers and position 12 is the button. No spacer
        // or button rows are assigned when the shown count equals the item count or an external
        // button is set.
        if (position >= shownCount - emptyItemsBeforeMoreButton - 1 && totalCount != shownCount && externalShowMoreButton == null) {
            if (position < shownCount - 1) {
                return EMPTY_VIEW_TYPE_ID;
            } else {
                return MORE_BUTTON_TYPE_ID;
            }
        }
        return ITEM_VIEW_TYPE_ID;

    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        int totalCount = super.getCount();
        // Example: page size 10 and 3 loaded pages give room for 30 items; with 8 items the count
        // is simply 8 and no extra rows are added.
        int cutCount = cutListItemsCount * loadedPages;
        if (totalCount <= cutCount)
            return totalCount;
        else {
            // Without an external button, the spacers and the button row are counted after the cut
            // items; with one, only the cut items are counted.
            return externalShowMoreButton == null ? (cutCount + emptyItemsBeforeMoreButton + 1) : cutCount;
        }
    }

    @Override
    protected View newView(int position, LayoutInflater inflater, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case ITEM_VIEW_TYPE_ID:
                return newItemView(position, inflater, parent);
            case EMPTY_VIEW_TYPE_ID:
                // Spacer rows are plain empty views.
                return new View(inflater.getContext());
            case MORE_BUTTON_TYPE_ID:
                View showMoreButton = inflater.inflate(R.layout.show_more_button, parent, false);
                // The listener is attached when the row is created, so a reused button view keeps
                // it.
                showMoreButton.setOnClickListener(showMoreClickListener);
                return showMoreButton;
            default:
                throw new IllegalStateException("Unknown view type");
        }
    }

    @Override
    protected void bindView(View view, TItem item, int position) {
        // The parent applies the check state first; only rows of the item type reach the subclass
        // binder.
        super.bindView(view, item, position);
        if (getItemViewType(position) == ITEM_VIEW_TYPE_ID) {
            bindItemView(view, item, position);
        }
    }

    public void resetState() {
        // Always returns to one page, even when the constructor started with more.
        loadedPages = 1;
        notifyDataSetChanged();
    }

    public void setExternalShowMoreButton(View externalShowMoreButton) {
        // The list is rebuilt first so the in-list spacer and button rows are dropped before the
        // external button is wired.
        this.externalShowMoreButton = externalShowMoreButton;
        notifyDataSetChanged();
        if (externalShowMoreButton != null) {
            externalShowMoreButton.setOnClickListener(showMoreClickListener);
        }
    }

    public boolean isAllItemsDisplayed() {
        // True when the item count fits in the loaded pages, e.g. 20 items with page size 10 and 2
        // pages.
        return super.getCount() <= cutListItemsCount * loadedPages;
    }

    @Override
    public void notifyDataSetChanged() {
        // Every refresh, including show-more clicks and resetState, therefore also updates the
        // external button's visibility.
        super.notifyDataSetChanged();
        if (externalShowMoreButton != null) {
            externalShowMoreButton.setVisibility(isAllItemsDisplayed() ? View.GONE : View.VISIBLE);
        }
    }

    protected abstract View newItemView(int position, LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindItemView(View view, TItem item, int position);
}
