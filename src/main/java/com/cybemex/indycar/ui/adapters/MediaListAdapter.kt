/*
 * Binds media items into media_item rows of a list that the base adapter cuts to a set number of
 * items with a More button. The constructors only forward the cut size, the loaded page count and
 * the number of empty items before the button, which defaults to 0.
 */
package com.cybemex.indycar.ui.adapters

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaType
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.adapters.base.CutAdapterWithMoreButton
import com.cybemex.indycar.ui.views.CloudinaryImageView

import org.zuzuk.providers.ListProvider

class MediaListAdapter : CutAdapterWithMoreButton<MediaItem, ListProvider<MediaItem>> {

  constructor(cutListItemsCount: Int, loadedPages: Int) : this(cutListItemsCount, loadedPages,
      0)

  constructor(cutListItemsCount: Int, loadedPages: Int,
              emptyItemsBeforeMoreButton: Int) : super(cutListItemsCount, loadedPages,
      emptyItemsBeforeMoreButton)

  companion object {
    const val DEFAULT_LIST_ITEMS_ON_PAGE = 20
    const val DEFAULT_GRID_ITEMS_ON_PAGE = 24
  }

  override fun newItemView(position: Int, inflater: LayoutInflater, parent: ViewGroup): View {
    return inflater.inflate(R.layout.media_item, parent, false)
  }

  override fun bindItemView(view: View?, mediaItem: MediaItem?, position: Int) {
    val iconView = findViewById(view, R.id.media_item_thumbnail) as CloudinaryImageView
    // A PHOTO item shows its mediaUrl; every other type, including an item with no type set, shows
    // its thumbnailUrl.
    val iconUrl = if (mediaItem!!.mediaType == MediaType.PHOTO) mediaItem.mediaUrl else mediaItem.thumbnailUrl
    iconView.setImageUrl(iconUrl)

    val titleView = findViewById(view, R.id.media_item_title) as TextView
    titleView.text = Html.fromHtml(mediaItem.title)

    // Only these four video types show the play icon. Others hide it with INVISIBLE, which keeps
    // its space so the row layout does not shift. Both branches set visibility because views can
    // be reused.
    when (mediaItem.mediaType) {
      MediaType.VOD_VIDEO, MediaType.SPECIAL_LIVE, MediaType.LIVE_VIDEO, MediaType.LIVE_VIDEO_DRIVER -> findViewById(view, R.id.play_icon).visibility = View.VISIBLE
      else ->
        //no item media type arrived or any other media type
        findViewById(view, R.id.play_icon).visibility = View.INVISIBLE
    }
  }
}
