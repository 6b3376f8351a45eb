/*
 * Shows news media items in a RecyclerView, with a large headline layout for the first row and a
 * compact layout for every later row. Data comes from a ListProvider handed to setData, which
 * redraws the whole list. getItemViewType and onBindViewHolder both choose on position 0, and the
 * bind step casts the holder on that same test, so the two checks must stay in step. Tapping a
 * card sends the item's id to the click listener.
 */
package com.cybemex.indycar.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.cybemex.indycar.R;

import org.zuzuk.providers.ListProvider;

public class NewsListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * null until setData is called; getItemCount reports 0 rows until then.
     */
    private ListProvider<MediaFeedModel.MediaItem> list;
    /**
     * Must be set before any card is tapped, because the click handlers call it directly.
     */
    private OnItemClickListener clickListener;
    private Context context;

    /**
     * The two values only need to differ: onCreateViewHolder checks for the head type and treats
     * any other value as a normal row.
     */
    private static final int VIEW_TYPE_HEAD_NEWS = 1599;
    private static final int VIEW_TYPE_OTHER_NEWS = 1710;

    public NewsListRecyclerAdapter(Context context) {
        super();
        this.context = context;
    }

    //region ======================== Public methods ================================================

    public void setData(ListProvider<MediaFeedModel.MediaItem> listProvider){
        // Replaces the whole provider and rebinds every row; no per-item change events are sent.
        list = listProvider;
        notifyDataSetChanged();
    }

    //endregion


    //region ======================== Overrides ====================================================
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(viewType == VIEW_TYPE_HEAD_NEWS){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_first_news_story_item, parent, false);
            return new NewsListRecyclerAdapter.NewsHeadlineViewHolder(view);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_other_news_story_item, parent, false);
            return new NewsListRecyclerAdapter.NewsViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click lambdas capture this item, so a recycled holder gets a fresh listener with the
        // right id on each bind.
        final MediaFeedModel.MediaItem item = list.getItem(position);
        // The cast holds only because getItemViewType gives the headline type for position 0
        // alone.
        if (position == 0){
            NewsHeadlineViewHolder itemHolder = (NewsHeadlineViewHolder) holder;
            bindHeadItem(itemHolder, item);
            itemHolder.Video_card.setOnClickListener(v -> {
                clickListener.onNewsClick(item.id);
            });
        }else{
            NewsViewHolder itemHolder = (NewsViewHolder) holder;
            bindOtherItem(itemHolder, item);
            itemHolder.Video_card.setOnClickListener(v -> {
                clickListener.onNewsClick(item.id);
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return VIEW_TYPE_HEAD_NEWS;
        }else{
            return VIEW_TYPE_OTHER_NEWS;
        }
    }

    @Override
    public int getItemCount() {
        // A missing or empty provider gives zero rows; otherwise the row count is the provider's
        // total count.
        return list != null && !list.isEmpty() ? list.getTotalCount() : 0;
    }

    //endregion

    //region ======================== Private methods ==============================================

    private void bindHeadItem(NewsHeadlineViewHolder holder, MediaFeedModel.MediaItem item){
        // Thumbnail with all four corners rounded by the same radius; the date shows abbreviated
        // month, day and year. bindOtherItem repeats this for the compact holder.
        Glide.with(context)
                .load(item.getThumbnailUrl())
                .transform(new GranularRoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10),
                        context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10),
                        context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10),
                        context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10)))
                .into(holder.image);
        holder.heading.setText(item.title);
        holder.date.setText(TimeUtil.formatDate(item.getPublishedUtc(), "MMM d, yyyy"));
    }

    /**
     * Same binding as the headline row; only the holder type differs.
     */
    private void bindOtherItem(NewsViewHolder holder, MediaFeedModel.MediaItem item){
        Glide.with(context)
                .load(item.getThumbnailUrl())
                .transform(new GranularRoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10),
                        context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10),
                        context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10),
                        context.getResources().getDimensionPixelSize(R.dimen.corner_radius_10)))
                .into(holder.image);
        holder.heading.setText(item.title);
        holder.date.setText(TimeUtil.formatDate(item.getPublishedUtc(), "MMM d, yyyy"));
    }

    //endregion

    //region ======================== Other ========================================================

    public void setClickListener(OnItemClickListener itemClickListener) {
        clickListener = itemClickListener;
    }
    /**
     * Receives the tapped item's id string.
     */
    public interface OnItemClickListener {
        void onNewsClick(String item);
    }

    //endregion

    //region ======================== Other Classes ================================================

    public static class NewsHeadlineViewHolder extends RecyclerView.ViewHolder {
        /**
         * Looks up the same view ids as NewsViewHolder, so both layouts must define all four ids.
         */
        ImageView image;
        TextView heading, date;
        private final RelativeLayout Video_card;

        public NewsHeadlineViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_news);
            heading = itemView.findViewById(R.id.heading_news);
            date = itemView.findViewById(R.id.date_news);
            Video_card = itemView.findViewById(R.id.card_view_article);
        }

    }

    /**
     * Compact-row holder; its view ids must match those in the compact layout.
     */
    public static class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView heading, date;
        private final RelativeLayout Video_card;

        public NewsViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image_news);
            heading = itemView.findViewById(R.id.heading_news);
            date = itemView.findViewById(R.id.date_news);
            Video_card = itemView.findViewById(R.id.card_view_article);
        }
    }

    //endregion

    private static int count;
}
