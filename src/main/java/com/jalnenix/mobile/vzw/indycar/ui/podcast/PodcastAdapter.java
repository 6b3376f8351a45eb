/*
 * Supplies podcast rows to a list. Each row shows the unescaped title, the publish date and a
 * control chosen by download status, or a selection checkbox when deletion mode is on. Item data,
 * per-podcast download progress keyed by id, checked positions keyed by row position and a single
 * highlighted position are held here and read when rows are bound. Taps on a row's action area are
 * forwarded to the click listener given at construction. Methods that change the items, checks or
 * highlight call notifyDataSetChanged, while setDeleteMode and setDownloadingProgress only store
 * values for the next bind.
 */
package com.jalnenix.mobile.vzw.indycar.ui.podcast;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.util.FontHelper;
import com.cybemex.indycar.R;
import com.cybemex.indycar.model.PodcastInfo;
import com.cybemex.indycar.ui.views.live.CircleProgressView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PodcastAdapter extends BaseAdapter {

    /**
     * Last reported progress per podcast id; nothing here removes entries, and a missing entry
     * renders as 0.
     */
    private final Map<String, Long> downloadingProgressMap = new HashMap<>();
    private final List<PodcastInfo> mItems;

    private AdapterView.OnItemClickListener mPodcastItemClickedListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Holds only checked positions: unchecked ones are deleted rather than stored as false, and
     * lookups of absent keys read false.
     */
    private SparseBooleanArray mSelectedItemsIds;
    /**
     * -1 means no highlighted row, since no position is negative; setPodcastData resets it to
     * this.
     */
    private int mSelectedPosition;

    private boolean mDeletionMode;

    public PodcastAdapter(Context context, AdapterView.OnItemClickListener podcastClickListener) {
        mItems = new ArrayList<>();
        mSelectedItemsIds = new SparseBooleanArray();
        mLayoutInflater = LayoutInflater.from(context);
        mPodcastItemClickedListener = podcastClickListener;
        mSelectedPosition = -1;
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    public void setPodcastData(List<PodcastInfo> items) {
        mItems.clear();
        mItems.addAll(items);
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public PodcastInfo getItem(int position) {
        return mItems.get(position);
    }


    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when the list is replaced or reordered.
        return position;
    }

    /**
     * Linear scan returning the first podcast whose id equals the argument, or null when none
     * does.
     */
    public PodcastInfo getItemById(String podcastId) {
        for (PodcastInfo podcast : mItems) {
            if (podcast.getId().equals(podcastId)) {
                return podcast;
            }
        }
        return null;
    }

    /**
     * Returns the live array, not a copy, so callers see later toggles and can change the
     * selections directly.
     */
    public SparseBooleanArray getSelections() {
        return mSelectedItemsIds;
    }

    public void toggleSelection(int position) {
        // An unchecked position reads false, so the first toggle checks it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public void selectView(int position, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, value);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public void setDeleteMode(boolean value) {
        // No refresh happens here; the caller must trigger one for visible rows to switch between
        // checkbox and status icon.
        mDeletionMode = value;
    }

    public void setDownloadingProgress(String podcastId, long progress) {
        // Stored without notifying, so the progress ring updates only when the row is next bound.
        downloadingProgressMap.put(podcastId, progress);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final PodcastInfo podcastItem = getItem(position);

        ViewHolder holder;
        // Recycled rows keep their ViewHolder in the tag, avoiding repeated findViewById calls.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.podcast_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.titleTextView.setText(Utils.unescapeHtml(podcastItem.getTitle()));

        holder.dateTextView.setText(TimeUtil.formatDate(podcastItem.getPublishedUtc(),
                "MMM d, yyyy"));

        // Each branch sets the visibility of both the icon and the progress view, because a
        // recycled row may still carry another state's layout.
        if (mDeletionMode) {
            holder.downloadProgressView.setVisibility(View.GONE);
            holder.imageIcon.setImageResource(R.drawable.podcast_check_selector);
            holder.imageIcon.setSelected(mSelectedItemsIds.get(position));
            holder.imageIcon.setVisibility(View.VISIBLE);
        } else {
            switch(podcastItem.getPodcastStatus()) {
                case ONLINE: {
                    holder.imageIcon.setImageResource(R.drawable.download_btn);
                    holder.downloadProgressView.setVisibility(View.GONE);
                    holder.imageIcon.setVisibility(View.VISIBLE);
                    break;
                }

                case DOWNLOADING: {
                    holder.imageIcon.setVisibility(View.GONE);

                    Long progress = downloadingProgressMap.get(podcastItem.getId());
                    // A podcast in DOWNLOADING with no reported progress yet shows 0.
                    holder.downloadProgressView.setValueImmediately(progress == null ? 0 : progress);
                    holder.downloadProgressView.setVisibility(View.VISIBLE);
                    break;
                }

                case DOWNLOADED: {
                    holder.imageIcon.setImageResource(R.drawable.play_btn);
                    holder.downloadProgressView.setVisibility(View.GONE);
                    holder.imageIcon.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }

        holder.actionContainer.setTag(position);
        holder.actionContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read back from the tag at click time. The listener gets a null
                // AdapterView and the position as its id.
                Integer pos = (Integer) view.getTag();
                mPodcastItemClickedListener.onItemClick(null, view, pos, getItemId(pos));
            }
        });


        // Backgrounds are set in both branches so a recycled row does not keep a previous
        // highlight.
        if (mSelectedPosition == position) {
            holder.rootLayout.setBackgroundResource(R.color.podcast_selected_bg);
        } else {
            holder.rootLayout.setBackgroundResource(R.color.podcast_list_item_background);
        }
        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Passing -1 clears the highlight.
        mSelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    private class ViewHolder {
        TextView titleTextView;
        TextView dateTextView;
        ImageView imageIcon;
        ViewGroup actionContainer;
        View rootLayout;
        CircleProgressView downloadProgressView;

        ViewHolder(View convertView) {
            titleTextView = (TextView) convertView.findViewById(R.id.podcast_title);
            dateTextView = (TextView) convertView.findViewById(R.id.podcast_date);
            imageIcon = (ImageView) convertView.findViewById(R.id.podcast_icon);
            downloadProgressView = (CircleProgressView) convertView.findViewById(R.id.podcast_progress);
            actionContainer = (ViewGroup) convertView.findViewById(R.id.podcast_action);
            rootLayout = convertView.findViewById(R.id.root_layout);
            // Fonts are applied once per inflated row, not on each bind.
            FontHelper.setFont(titleTextView, FontHelper.Font.UNIVERSE_LT_STD_BOLD_CN);
            FontHelper.setFont(dateTextView, FontHelper.Font.UNIVERSE_LT_STD_LIGHT);
        }
    }
}
