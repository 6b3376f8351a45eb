/*
 * Feeds a pager with media items that loop. getCount reports a fixed MAX_PAGES_COUNT pages
 * whenever there are items, and each page position is reduced modulo the real item count to pick
 * its item. Starting at middle leaves room to swipe far in either direction. Each page shows the
 * unescaped title, a thumbnail and, for video items, a play icon, and a tap hands the item to the
 * listener.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView

import org.zuzuk.ui.adapters.BasePagerAdapter

class HeroPagerAdapter(private val onHeroItemClickedListener: OnHeroItemClickListener) : BasePagerAdapter() {
    /**
     * Null and empty both mean no pages. The accessor methods return this same list reference.
     */
    private var heroItems: MutableList<MediaItem>? = null

    interface OnHeroItemClickListener {
        fun onHeroItemClicked(mediaItem: MediaItem)
    }

    /**
     * This is the number of actual items, as opposed to the virtual count from getCount. It is the
     * divisor for page mapping and for middle: with 3 items, 100000 / 2 / 3 * 3 = 49998, a
     * multiple of 3 that maps to item 0.
     */
    fun getRealCount(): Int {
        return if (heroItems != null) heroItems!!.size else 0
    }

    private fun getItemByPosition(position: Int): MediaItem {
        // The modulo maps any virtual page to a real item; for example, page 7 with 3 items gives
        // index 1. This needs a non-empty list, or the divisor is 0.
        return heroItems!![position % getRealCount()]
    }

    // Page near the middle of the virtual range that maps to the first real item
    val middle: Int
        get() = if (getRealCount() != 0) MAX_PAGES_COUNT / 2 / getRealCount() * getRealCount() else 0


    override fun getCount(): Int {
        return if (heroItems != null && heroItems!!.isNotEmpty()) MAX_PAGES_COUNT else 0
    }

    /**
     * This replaces the list and notifies the pager. setHeroItems assigns the same field without
     * notifying.
     */
    fun updateHeroItems(heroItems: kotlin.collections.MutableList<MediaFeedModel.MediaItem>?) {
        this.heroItems = heroItems
        notifyDataSetChanged()
    }


    fun setHeroItems(mediaItems: MutableList<MediaItem>?) {
        heroItems=mediaItems
    }

    fun fetchHeroItems():MutableList<MediaItem>?{
        return heroItems
    }

    fun heroItemListAccessor():MutableList<MediaItem>?{
        return heroItems
    }

    override fun newView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.hero_item, viewGroup, false)
    }

    override fun bindView(view: View, position: Int) {
        val item = getItemByPosition(position)
        (view.findViewById<View>(R.id.hero_item_title) as TextView).text = Utils.unescapeHtml(item.title)
        (view.findViewById<View>(R.id.hero_item_image) as CloudinaryImageView).setImageUrl(item.getThumbnailUrl())
        // media type 2 is a video
        if (item.getMediaType() == MediaFeedModel.MediaType.VOD_VIDEO) {
            view.findViewById<View>(R.id.hero_item_play_icon).visibility = View.VISIBLE
        } else {
            view.findViewById<View>(R.id.hero_item_play_icon).visibility = View.INVISIBLE
        }
        // The listener captures the item resolved for this page, not the page position.
        view.setOnClickListener { onHeroItemClickedListener.onHeroItemClicked(item) }
    }

    companion object {
        const val MAX_PAGES_COUNT = 100000
    }
}
