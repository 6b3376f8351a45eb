/*
 * Shows a paged list of media feed items as video cards. setData swaps in the provider and redraws
 * every row. onCreateViewHolder inflates a card and, in full view mode, stretches it to full
 * width. onBindViewHolder fills each card's title, thumbnail and publish date and sends card taps
 * to the registered listener. setFullView must be called before rows are created, since the flag
 * is read only while a holder is being inflated.
 */
package com.cybemex.indycar.ui.fragments.racevideos;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil;
import com.cybemex.indycar.R;

import org.zuzuk.providers.ListProvider;

public class VideoCarouselAdapter extends RecyclerView.Adapter<VideoCarouselAdapter.VideoViewHolder>{

    private Context mContext;
    private OnItemClickListener clickListener;
    /**
     * Read only in onCreateViewHolder, so changing it later affects only holders inflated
     * afterwards, not those RecyclerView already recycles.
     */
    private boolean isFullView = false;
    private int cornerRadius = 0;
    private ListProvider<MediaFeedModel.MediaItem> list;
    private String mCurrentDate;

    public VideoCarouselAdapter(Context context) {
        mContext = context;
        // Only this constructor loads the dimension; the two-argument constructor leaves it at
        // zero.
        cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.corner_radius_32);
    }

    public VideoCarouselAdapter(Context context, String mCurrentDate) {
        this.mContext = context;
        this.mCurrentDate = mCurrentDate;
    }

    public void setData(ListProvider<MediaFeedModel.MediaItem> data) {
        list = data;
        // Redraws all rows because the whole provider is replaced rather than individual items.
        notifyDataSetChanged();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_race_videos, parent, false);

        if (isFullView) {
            //LayoutParams adjusted for full width video carousel
            RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.r_video_card);
            // FrameLayout parameters replace the card's own, so the card takes the parent's full
            // width and its content sets the height.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT

            );
            relativeLayout.setLayoutParams(layoutParams);
        }

        return new VideoViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VideoViewHolder holder, int position) {
        // Items are fetched from the provider by position, so position must stay below
        // getItemCount.
        MediaFeedModel.MediaItem media = list.getItem(position);

        holder.title.setText(media.title);
        // DiskCacheStrategy.ALL keeps both the original and the resized thumbnail on disk, so a
        // rebound card can load from cache.
        Glide.with(mContext).load(media.getThumbnailUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
        long publishedDate = media.getPublishedUtc();
        // Passes a full timestamp pattern together with the short month, day and year pattern that
        // appears on the card.
        String finalDate = TimeUtil.convertwithTimeZone("yyyy-MM-dd HH:mm:ss", "MMM d, yyyy",publishedDate);
        holder.date.setText(finalDate);

        holder.Video_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The listener captures this row's media, so each tap reports that item's own id,
               // video id and player id.
               clickListener.onClick(media.id,media.getJwpVideoId(),media.getJwpPlayerId());
            }
        });
    }

    public void setFullView(boolean fullView) {
        isFullView = fullView;
    }

    @Override
    public int getItemCount() {
        // An unset or empty provider gives no rows; otherwise the provider's total count sets the
        // row count.
        if(list == null || list.isEmpty()){
            return 0;
        }
        return list.getTotalCount();
    }


    /**
     * Looks up the card's child views once per inflated row, so binding needs no further
     * findViewById calls.
     */
    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView date;
        private final ImageView imageView;
        private final RelativeLayout Video_card;
        private final TextView race_time;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.title = (TextView) itemView.findViewById(R.id.race_title);
            this.date = (TextView) itemView.findViewById(R.id.race_time);
            this.imageView = (ImageView) itemView.findViewById(R.id.thumbnail_image);
            this.Video_card = (RelativeLayout) itemView.findViewById(R.id.r_video_card);
            this.race_time = (TextView) itemView.findViewById(R.id.race_time);
        }
    }

    public void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnItemClickListener{
        void onClick(String vid, String videoId, String playerId);
    }


}
