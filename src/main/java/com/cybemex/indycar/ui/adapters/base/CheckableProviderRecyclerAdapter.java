/*
 * Gives RecyclerView adapters the same single-selection model. One nullable index records the
 * checked position; onBindViewHolder copies it onto a Checkable view with id item_check_area after
 * the parent has bound the row. isItemEnabled reports the checked row as disabled. Each selection
 * change calls notifyDataSetChanged, which rebinds every visible holder.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.view.View;
import android.widget.Checkable;

import androidx.recyclerview.widget.RecyclerView;

import com.cybemex.indycar.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.zuzuk.providers.base.ItemsProvider;
import org.zuzuk.ui.adapters.CheckableAdapter;
import org.zuzuk.ui.adapters.ProviderRecyclerAdapter;

public abstract class CheckableProviderRecyclerAdapter<TItem, TProvider extends ItemsProvider<TItem>, TViewHolder extends RecyclerView.ViewHolder>
        extends ProviderRecyclerAdapter<TItem, TProvider, TViewHolder> implements CheckableAdapter {

    /**
     * Null means no row is checked; only one index is kept, so a new check replaces the previous
     * one.
     */
    private Integer selectedItemIndex;

    @Override
    protected boolean isItemEnabled(TItem item, int position) {
        // equals on the boxed index avoids unboxing, and a null selection leaves every item
        // enabled.
        return (selectedItemIndex == null) || (!selectedItemIndex.equals(position));
    }

    @Override
    public void onBindViewHolder(TViewHolder holder, int position) {
        // The parent binds the row content first, and the check state is then applied on top of
        // it.
        super.onBindViewHolder(holder, position);
        View checkArea = holder.itemView.findViewById(R.id.item_check_area);
        if ((checkArea != null) && (checkArea instanceof Checkable)) {
            ((Checkable) checkArea).setChecked(isItemChecked(position));
        }
    }

    @Override
    public void setItemChecked(int position, boolean checked, boolean toggle) {
        if (checked) {
            // The toggle flag is ignored; checking always makes this position the only checked
            // one.
            selectedItemIndex = position;
        } else {
            // The null test must come first, since comparing a null Integer with an int would
            // unbox it and throw.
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
        // The single-element result is immutable, and the empty result is a new modifiable list.
        return selectedItemIndex != null ? Collections.singletonList(selectedItemIndex) : new ArrayList<>(0);
    }

    @Override
    public void clearChecks() {
        selectedItemIndex = null;
        notifyDataSetChanged();
    }
}
