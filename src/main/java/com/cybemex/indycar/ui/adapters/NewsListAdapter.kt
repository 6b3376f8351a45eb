/*
 * Renders news stories for a list that is cut to a number of items and then followed by a "more"
 * button, a behaviour that comes from CutAdapterWithMoreButton. The first position uses a
 * lead-story layout and all the others use a compact layout. Binding loads the thumbnail with
 * Glide, sets the headline, and builds a display date from fixed character positions in the
 * story's external link. Binding needs the Context, which only the three-argument constructor that
 * takes a Context stores.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton

import org.zuzuk.providers.ListProvider

class NewsListAdapter : CutAdapterWithMoreButton<MediaFeedModel.MediaItem, ListProvider<MediaFeedModel.MediaItem>> {

    private var context: Context? = null

    /**
     * Passes ITEM_COUNT, 5, as the empty-item count before the more button and keeps the context
     * that bindItemView needs.
     */
    constructor(cutListItemsCount: Int, loadedPages: Int, context: Context ) : super(cutListItemsCount, loadedPages, ITEM_COUNT) {
        this.context = context
    }

    constructor(cutListItemsCount: Int, loadedPages: Int, emptyItemsBeforeMoreButton: Int) : super(cutListItemsCount, loadedPages, emptyItemsBeforeMoreButton) {}

    override fun newItemView(position: Int, inflater: LayoutInflater, viewGroup: ViewGroup): View {
         // Position 0 gets the lead layout; every other position shares the second layout.
         var convertView: View? = when (position) {
             0 -> inflater.inflate(R.layout.home_first_news_story_item, viewGroup, false)
             else -> inflater.inflate(R.layout.home_other_news_story_item, viewGroup, false)
        }

        return convertView !!
    }

    override fun bindItemView(view: View?, mediaItem: MediaFeedModel.MediaItem?, position: Int) {
        val context = context !!
        Glide.with(context)
                .load(mediaItem!!.thumbnailUrl)
                .into(findViewById(view, R.id.image_news) as ImageView)
        (findViewById(view, R.id.heading_news) as TextView).text = mediaItem.title

        // The date fields are cut from fixed offsets in externalLinkUrl, so a link shorter than
        // the highest index read (41) throws StringIndexOutOfBoundsException.
        val year : String = mediaItem.externalLinkUrl.substring(29, 33)
        var month : String?  = mediaItem.externalLinkUrl.substring(37, 39)
        month = getMonth(month!!)
        val day : String
        // A '-' at index 41 marks a one-digit day: with month "03" and characters "7-" at 40–41
        // the text is "Mar 7, " plus the four year characters; otherwise two digits such as "17"
        // are taken.
        day = if (mediaItem.externalLinkUrl[41] == '-') {
            mediaItem.externalLinkUrl.substring(40, 41)
        } else {
            mediaItem.externalLinkUrl.substring(40, 42)
        }
        val formatDate : String = month + " " + day + ", " + year
        (findViewById(view, R.id.date_news) as TextView).text = Html.fromHtml(formatDate)
    }

    /**
     * Maps only the two-digit strings "01" to "12" to short month names; anything else returns
     * null, which the concatenation in bindItemView renders as the text "null".
     */
    private fun getMonth(monthNumber: String): String? {
        return when (monthNumber) {
            "01" -> "Jan"
            "02" -> "Feb"
            "03" -> "Mar"
            "04" -> "Apr"
            "05" -> "May"
            "06" -> "Jun"
            "07" -> "Jul"
            "08" -> "Aug"
            "09" -> "Sep"
            "10" -> "Oct"
            "11" -> "Nov"
            "12" -> "Dec"
            else -> null
        }
    }

    companion object {
        private const val ITEM_COUNT = 5
    }
}
