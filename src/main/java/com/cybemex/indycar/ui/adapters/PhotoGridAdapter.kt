/*
 * Grid adapter for media items built on CheckableProviderAdapter. It inflates a grid cell and
 * loads each item's mediaUrl into a CloudinaryImageView thumbnail.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.adapters.base.CheckableProviderAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView

import org.zuzuk.providers.ListProvider

class PhotoGridAdapter : CheckableProviderAdapter<MediaFeedModel.MediaItem, ListProvider<MediaFeedModel.MediaItem>>() {

    override fun newView(position: Int, inflater: LayoutInflater, parent: ViewGroup): View {
        return inflater.inflate(R.layout.photo_grid_item, parent, false)
    }

    override fun bindView(view: View, mediaItem: MediaFeedModel.MediaItem, position: Int) {
        // The base class binds first and the thumbnail is set afterwards. Dropping this call would
        // skip whatever the checkable base does for the cell.
        super.bindView(view, mediaItem, position)

        val thumbnail = findViewById(view, R.id.photo_grid_thumbnail) as CloudinaryImageView
        thumbnail.setImageUrl(mediaItem.mediaUrl)
    }
}
