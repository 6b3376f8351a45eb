/*
 * Spinner adapter listing live-feed topic prefixes by name in the shared settings_spinner_item
 * row. The adapter owns a private copy of the prefixes, filled by the constructor and refilled in
 * place by setItems.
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
 * Adapter for topic prefix selection
 */
public class SettingsPrefixAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix> mPrefixItems;

    public SettingsPrefixAdapter(Context context,
            List<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix> prefixes) {

        // Null yields an empty list; otherwise the given prefixes are copied into a new list owned
        // by the adapter.
        if (prefixes == null) {
            mPrefixItems = new ArrayList<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix>();
        } else {
            mPrefixItems = new ArrayList<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix>(prefixes);
        }
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Set new list of topic prefix as an adapter items
     *
     * @param prefixs - list of prefixs
     */
    public void setItems(List<GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix> prefixs) {
        // The argument must be non-null; the items are cleared first, so an addAll failure leaves
        // the adapter empty.
        mPrefixItems.clear();
        mPrefixItems.addAll(prefixs);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mPrefixItems.size();
    }

    @Override
    public GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix getItem(int position) {
        return mPrefixItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids equal positions and carry no identity from the prefix itself.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GeneralConfigurationModel.GeneralConfiguration.LiveFeedConfiguration.LiveFeedTopicPrefix item = getItem(position);
        // Recycled rows are reused directly and only the name text is rewritten.
        if (view == null) {
            view = mInflater.inflate(R.layout.settings_spinner_item, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.spinner_item);
        textView.setText(item.name);
        return view;
    }
}
