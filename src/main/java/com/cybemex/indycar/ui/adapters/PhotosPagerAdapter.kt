/*
 * ViewPager adapter that shows one full photo page per media item, with the unescaped title, the
 * published date and the image. isHideControls switches the text overlay on all pages. Its setter
 * calls notifyDataSetChanged, after which the pager asks getItemPosition about each live page, and
 * that method updates the overlay in place. setItems replaces the list, and a null list gives zero
 * pages.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView

import org.zuzuk.ui.adapters.BasePagerAdapter

class PhotosPagerAdapter : BasePagerAdapter() {

    private var photosProvider: List<MediaFeedModel.MediaItem>? = null
    private var onItemClickListener: View.OnClickListener? = null
    /**
     * Every assignment refreshes the pager, so existing pages pick up the new overlay state
     * through getItemPosition.
     */
    var isHideControls: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setItems(photosProvider: List<MediaFeedModel.MediaItem>?) {
        this.photosProvider = photosProvider
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        this.onItemClickListener = onItemClickListener
    }

    override fun newView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.photo_view, viewGroup, false)
    }

    override fun bindView(view: View, position: Int) {
        // Assumes setItems got a non-null list; the pager asks only for positions below getCount.
        val item = photosProvider!![position]

        val title = view.findViewById<TextView>(R.id.photo_title)
        title.text = Utils.unescapeHtml(item.title)

        val publishedView = view.findViewById<TextView>(R.id.photo_published)
        val published = item.getPublishedUtc()
        // A timestamp of 0 means no date. INVISIBLE rather than GONE keeps the line's space so the
        // layout does not shift between pages.
        if (published != 0L) {
            publishedView.text = TimeUtil.formatDate(item.getPublishedUtc(), "MMM d, yyyy")
            publishedView.visibility = View.VISIBLE
        } else {
            publishedView.visibility = View.INVISIBLE
        }

        val cloudinaryImageView = view.findViewById<CloudinaryImageView>(R.id.photo_thumbnail)
        cloudinaryImageView.setImageUrl(item.mediaUrl)

        view.findViewById<View>(R.id.text_container).visibility = if (isHideControls) View.INVISIBLE else View.VISIBLE

        // A null listener leaves any listener already set on a reused view in place.
        if (onItemClickListener != null) {
            view.setOnClickListener(onItemClickListener)
        }
    }

    override fun getCount(): Int {
        return photosProvider?.size ?: 0
    }

    /**
     * Runs for each live page after notifyDataSetChanged and refreshes the overlay visibility
     * directly on that page. It returns the base result, so pages are not rebuilt.
     */
    override fun getItemPosition(obj: Any): Int {
        (obj as View).findViewById<View>(R.id.text_container).visibility = if (isHideControls) View.INVISIBLE else View.VISIBLE
        return super.getItemPosition(obj)
    }
}
