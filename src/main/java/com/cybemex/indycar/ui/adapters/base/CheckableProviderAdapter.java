/*
 * Adds single selection to a ProviderAdapter for list views. At most one position is checked;
 * while binding, that state is copied onto any Checkable view with id item_check_area, and the
 * checked row reports itself disabled. Every selection change calls notifyDataSetChanged so
 * visible rows are rebound. Selection is stored by position, not by item, so it stays on the same
 * index if the provider's items change.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.view.View;
import android.widget.Checkable;

import com.cybemex.indycar.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.ui.adapters.CheckableAdapter;
import org.zuzuk.ui.adapters.ProviderAdapter;

public abstract class CheckableProviderAdapter<TItem, TProvider extends ItemsProvider<TItem>> extends ProviderAdapter<TItem, TProvider> implements CheckableAdapter {
    /**
     * Null when nothing is checked; because it holds only one index, checking another position
     * replaces the previous one.
     */
    private Integer selectedItemIndex;

    @Override
    public boolean isEnabled(int position) {
        // The checked row reports as disabled, so the list treats it as not clickable.
        return !isItemChecked(position);
    }

    @Override
    protected void bindView(View view, TItem item, int position) {
        View checkArea = view.findViewById(R.id.item_check_area);
        if ((checkArea != null) && (checkArea instanceof Checkable)) {
            ((Checkable) checkArea).setChecked(isItemChecked(position));
        }
    }

    @Override
    public void setItemChecked(int position, boolean checked, boolean toggle) {
        if (checked) {
            // Checking always replaces the earlier selection, and the toggle flag is ignored.
            selectedItemIndex = position;
        } else {
            // Unchecking a position that is not the selected one leaves the selection as it is;
            // the null test comes first so that the comparison never unboxes a null Integer.
            if (selectedItemIndex != null && selectedItemIndex == position) {
                selectedItemIndex = null;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public boolean isItemChecked(int position) {
        return (selectedItemIndex != null) && (selectedItemIndex == position);
    }

    @Override
    public List<Integer> getCheckedPositions() {
        // Returns either one position or none; the one-element list from Arrays.asList is
        // fixed-size.
        return selectedItemIndex != null ? Arrays.asList(selectedItemIndex) : new ArrayList<Integer>(0);
    }

    @Override
    public void clearChecks() {
        selectedItemIndex = null;
        notifyDataSetChanged();
    }

    /**
     * Linear search with equals over indexes 0 up to the provider's total count; returns -1 when
     * no provider is set or no item matches.
     */
    public int getIndexOfItem(TItem item) {
        if (getProvider() != null) {
            for (int i = 0; i < getProvider().getTotalCount(); i++) {
                TItem itemOfList = getItem(i);
                if (itemOfList.equals(item)) return i;
            }
        }
        return -1;
    }
}
