/*
 * Abstract drop-down adapter for podcast categories on BaseDropDownAdapter. getStringFromItem
 * gives the base class each category's name, and getDropDownView builds each open-list row with a
 * logo and a name.
 */
package com.cybemex.indycar.ui.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.adapters.base.BaseDropDownAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.UriUtil

abstract class PodcastsDropdownAdapter(title: CharSequence?, items: List<CategoryFeedModel.Category>?, selectedItem: CategoryFeedModel.Category?) : BaseDropDownAdapter<CategoryFeedModel.Category>(title, items, selectedItem) {

    final override fun getStringFromItem(item: CategoryFeedModel.Category): String = item.name

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call, and convertView is never reused.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.podcasts_drop_down_item, parent, false)
        val thumbnail = view.findViewById<CloudinaryImageView>(R.id.podcast_logo)
        // isEmpty is true for both null and an empty URL, and in those cases the bundled default
        // icon is shown instead of a remote image. get(position)!! assumes every position holds an
        // item.
        if (TextUtils.isEmpty(get(position)!!.imageUrl)) {
            thumbnail.setImageURI(UriUtil.fromResId(R.drawable.default_app_icon))
        } else {
            thumbnail.setImageUrl(get(position)!!.imageUrl)
        }

        val name = view.findViewById<TextView>(R.id.podcast_name)
        name.text = get(position)!!.name
        return view
    }
}
