/*
 * Binds media items into media_item rows for a checkable, provider-backed list: newView inflates a
 * row, and bindView fills it after the base class has bound it.
 */
package com.cybemex.indycar.ui.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.adapters.base.CheckableProviderAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView

import org.zuzuk.providers.ListProvider

class LiveVideosAdapter : CheckableProviderAdapter<MediaItem, ListProvider<MediaItem>>() {

    private var shouldBeGrayed = false

    fun setShouldBeGrayed(shouldBeGrayed: Boolean) {
        this.shouldBeGrayed = shouldBeGrayed
    }

    override fun newView(position: Int, layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        return layoutInflater.inflate(R.layout.media_item, viewGroup, false)
    }

    /**
     * The item must be non-null, since the !! throws otherwise; the title goes through
     * Html.fromHtml so markup and entities in it are rendered, and the play icon is shown on every
     * row whatever the media type.
     */
    override fun bindView(view: View, mediaItem: MediaItem?, position: Int) {
        super.bindView(view, mediaItem, position)

        val iconView = findViewById(view, R.id.media_item_thumbnail) as CloudinaryImageView
        iconView.setImageUrl(mediaItem!!.thumbnailUrl)

        (findViewById(view, R.id.media_item_title) as TextView).text = Html.fromHtml(
                mediaItem.title)
        findViewById(view, R.id.play_icon).visibility = View.VISIBLE

    }
}
