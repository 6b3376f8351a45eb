/*
 * Keeps its own copy of the items plus a selected item and serves them to a Spinner through the
 * BaseAdapter contract: getView draws the closed header, getDropDownView draws each open row.
 * Subclasses supply only the label text through getStringFromItem, which both views and the label
 * fallback of getPosition use. setItems and setSelectedItem both notify, so shown views are
 * redrawn.
 */
package com.cybemex.indycar.ui.adapters.base;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cybemex.indycar.databinding.CommonDropDownItemBinding;
import com.cybemex.indycar.databinding.CommonSpinnerHeaderBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of an action-bar spinner: the closed spinner shows the screen title over the label of
 * the chosen entry, the drop-down lists every entry by its label and marks the selected one.
 */
public abstract class BaseDropDownAdapter<T> extends BaseAdapter {
    private final CharSequence title;
    /**
     * A private copy, so later changes to the caller's list reach the adapter only through
     * setItems.
     */
    private final List<T> items = new ArrayList<>();
    private T selectedItem;

    public BaseDropDownAdapter(CharSequence title, List<T> items, T selectedItem) {
        this.title = title;
        // A null list leaves the adapter empty instead of failing.
        if (items != null) {
            this.items.addAll(items);
        }
        this.selectedItem = selectedItem;
    }

    /**
     * The label shown for an item.
     */
    public abstract String getStringFromItem(T item);

    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    /**
     * The position of the item, or of the first entry with the same label; -1 when there is none.
     */
    public int getPosition(T item) {
        if (item == null) {
            return -1;
        }
        // indexOf compares with equals; if that finds nothing, a label match is tried, so with two
        // entries both labelled "A", an unlisted item labelled "A" gets position 0.
        int position = items.indexOf(item);
        if (position < 0) {
            String label = getStringFromItem(item);
            for (int i = 0; i < items.size(); i++) {
                if (TextUtils.equals(label, getStringFromItem(items.get(i)))) {
                    return i;
                }
            }
        }
        return position;
    }

    public T get(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when setItems reorders the entries.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is rebound instead of inflated again.
        CommonSpinnerHeaderBinding binding = convertView != null
                ? CommonSpinnerHeaderBinding.bind(convertView)
                : CommonSpinnerHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.commonSpinnerPrimaryText.setText(title);
        binding.commonSpinnerSecondaryText.setText(getStringFromItem(get(position)));
        return binding.getRoot();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        CommonDropDownItemBinding binding = convertView != null
                ? CommonDropDownItemBinding.bind(convertView)
                : CommonDropDownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        T item = get(position);
        binding.commonSpinnerPrimaryText.setText(getStringFromItem(item));
        // Marks the row whose position getPosition finds for the selection, so a label match
        // counts too; no row is marked when the selection is null or not found (-1).
        binding.getRoot().setSelected(selectedItem != null && getPosition(selectedItem) == position);
        return binding.getRoot();
    }
}
