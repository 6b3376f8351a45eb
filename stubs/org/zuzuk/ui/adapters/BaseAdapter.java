/*
 * Stand-in for the org.zuzuk base library, written from the project's callers (no registry serves
 * the library). Called members only.
 */
package org.zuzuk.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * List adapter that creates row views with newView (unless a row is recycled) and fills them with
 * bindView.
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    protected abstract View newView(int position, LayoutInflater inflater, ViewGroup parent);

    protected abstract void bindView(View view, T item, int position);

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : newView(position, LayoutInflater.from(parent.getContext()), parent);
        bindView(view, getItem(position), position);
        return view;
    }

    protected View findViewById(View parent, int id) {
        return parent.findViewById(id);
    }
}
