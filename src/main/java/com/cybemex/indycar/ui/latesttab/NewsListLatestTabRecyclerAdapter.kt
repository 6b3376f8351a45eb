/*
 * Shows media items from a ListProvider as news cards, with the first as a larger headline card
 * and the rest in a standard layout. setData swaps the provider and redraws the list.
 * getItemViewType picks a layout by position, onCreateViewHolder inflates it, and onBindViewHolder
 * fills the card and wires its tap. A tap reports the item, the item after it and the provider's
 * items to the listener from setClickListener, which must be set before any card is tapped.
 */
package com.cybemex.indycar.ui.latesttab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R

import org.zuzuk.providers.ListProvider

class NewsListLatestTabRecyclerAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private const val VIEW_TYPE_HEAD_NEWS = 1599
        private const val VIEW_TYPE_OTHER_NEWS = 1710
        private const val count = 0
    }

    /**
     * Null until setData is called; getItemCount then reports zero, so no bind reads it.
     */
    private var list: ListProvider<MediaFeedModel.MediaItem>? = null


    private var clickListener: OnItemClickListener? = null

    /**
     * Replaces the whole provider and redraws every row, so no per-item change animations run;
     * passing null empties the list.
     */
    fun setData(list: ListProvider<MediaFeedModel.MediaItem>?) {
        this.list = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Only position 0 gets the headline type (see getItemViewType), so exactly one headline
        // holder sits in the first row.
        if (viewType == VIEW_TYPE_HEAD_NEWS) {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.latest_tab_first_news_story_item, parent, false)
            return NewsHeadlineViewHolder(view)
        } else {
            val view: View = LayoutInflater.from(parent.context).inflate(R.layout.latest_tab_other_news_story_item, parent, false)
            return NewsViewHolder(view)
        }

    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = list!!.getItem(position)
        // Relies on getItemViewType having given position 0 the headline type, so this cast
        // matches the holder inflated for that type.
        if (position == 0) {
            val headlineHolder = holder as NewsHeadlineViewHolder
            Glide.with(context)
                .load(item.thumbnailUrl)
                .into(headlineHolder.image)
            headlineHolder.heading.setText(item.title)
            headlineHolder.newsBy.setText(item.author)
            // Reformats the published time from the feed's full timestamp pattern to a short
            // month, day and year text via TimeUtil.
            headlineHolder.date.setText(
                TimeUtil.convertwithTimeZone("yyyy-MM-dd HH:mm:ss",
                    "MMM d, yyyy", item.publishedUtc))
            headlineHolder.Video_card.setOnClickListener {
                // position is captured when the card is bound. With 5 items, tapping position 2
                // passes item 3 as the next article, the provider's items and 2; tapping position
                // 4, the last, passes null, null and 0.
                if (position < itemCount-1)
                // clickListener!! throws a NullPointerException if setClickListener was never
                // called or was given null.
                clickListener!!.onNewsClick(item.id, list!!.getItem(position+1), list!!.items ,position)
                else clickListener!!.onNewsClick(item.id, null , null, 0)
            }
        } else {
            val newsHolder = holder as NewsViewHolder
            Glide.with(context)
                .load(item.thumbnailUrl)
                .into(newsHolder.image)
            newsHolder.heading.setText(item.title)
            newsHolder.newsBy.setText(item.author)
            newsHolder.date.setText(
                TimeUtil.convertwithTimeZone("yyyy-MM-dd HH:mm:ss",
                    "MMM d, yyyy", item.publishedUtc))
            newsHolder.Video_card.setOnClickListener {
                if (position < itemCount-1)
                    clickListener!!.onNewsClick(item.id, list!!.getItem(position+1), list!!.items ,position)
                else clickListener!!.onNewsClick(item.id, null , null, 0)
            }
        }
    }

    fun setClickListener(itemClickListener: OnItemClickListener?) {
        clickListener = itemClickListener
    }

    interface OnItemClickListener {
        fun onNewsClick(id: String?, nextArticle: MediaFeedModel.MediaItem? , articleList:List<MediaFeedModel.MediaItem>? , postion: Int)
    }

    override fun getItemCount(): Int {
        // Row count comes from the provider's totalCount; a null or empty provider gives 0 rows.
        return if (list == null || list!!.isEmpty) 0 else list!!.totalCount
    }

    /**
     * Holder for every position after the first; it looks up the same view ids as the headline
     * holder, and only the inflated layout differs.
     */
    class NewsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image_news)
        var heading: TextView = itemView.findViewById(R.id.heading_news)
        var date: TextView = itemView.findViewById(R.id.date_news)
        var newsBy: TextView = itemView.findViewById(R.id.news_by)
        val Video_card: RelativeLayout = itemView.findViewById(R.id.card_view_article)
    }

    class NewsHeadlineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var image: ImageView = itemView.findViewById(R.id.image_news)
        var heading: TextView = itemView.findViewById(R.id.heading_news)
        var date: TextView = itemView.findViewById(R.id.date_news)
        var newsBy: TextView = itemView.findViewById(R.id.news_by)
        val Video_card: RelativeLayout = itemView.findViewById(R.id.card_view_article)
    }


    /**
     * Position alone decides the type, so the first row is always the headline, whatever item sits
     * there.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0)
            return VIEW_TYPE_HEAD_NEWS
        return VIEW_TYPE_OTHER_NEWS
    }

}
