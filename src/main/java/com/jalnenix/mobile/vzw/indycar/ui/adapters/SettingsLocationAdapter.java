/*
 * Spinner adapter that shows each live-feed location by its name, using one settings_spinner_item
 * row layout. It keeps its own copy of the locations, which setItems refills in place before
 * asking the attached view to redraw.
 */
package com.jalnenix.mobile.vzw.indycar.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.nano.GeneralConfigurationModel;
import com.cybemex.indycar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for location selection
 */
public class SettingsLocationAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation> mLocationItems;

    /**
     * Constructor
     *
     * @param context  - context to get layoutInflater
     * @param location - list of locations
     */
    public SettingsLocationAdapter(Context context,
            List<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation> location) {

        // A null list becomes an empty one and a non-null list is copied, so later changes to the
        // caller's list never reach the adapter and setItems' clear never empties the caller's
        // list.
        if (location == null) {
            mLocationItems = new ArrayList<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation>();
        } else {
            mLocationItems = new ArrayList<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation>(location);
        }
        mInflater = LayoutInflater.from(context);

    }

    /**
     * Set new list of locations as an adapter items
     *
     * @param locations - list of locations to set
     */
    public void setItems(List<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation> locations) {
        // Unlike the constructor, null is not accepted here: addAll would throw after the clear
        // had already emptied the list.
        mLocationItems.clear();
        mLocationItems.addAll(locations);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLocationItems.size();
    }

    @Override
    public GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation getItem(int position) {
        return mLocationItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they shift when setItems replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedLocation item = getItem(position);
        // With a single row layout any recycled view can be reused as-is; only the text is
        // rebound.
        if (view == null) {
            view = mInflater.inflate(R.layout.settings_spinner_item, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.spinner_item);
        textView.setText(item.name);
        return view;
    }
}
