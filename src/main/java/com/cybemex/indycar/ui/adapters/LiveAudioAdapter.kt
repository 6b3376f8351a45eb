/*
 * Binds media items into a RecyclerView with sticky headers, sorting each row into a favorite,
 * race broadcast or in-car audio group. getGroup picks the group and is shared by row binding,
 * header ids and header binding, so all three agree. The favorite id and the driver map, keyed by
 * driver id text, come in through setters that rebind the whole list. firstInCarPosition is state
 * that getGroup lowers as positions are asked, and it is reset whenever the items or the favorite
 * change.
 */
package com.cybemex.indycar.ui.adapters

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaItem
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel.MediaType
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.adapters.base.CheckableProviderRecyclerAdapter
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersAdapter

import org.zuzuk.providers.ListProvider

class LiveAudioAdapter(private var driversIcons: HashMap<String, DriverModel.Driver>)
    : CheckableProviderRecyclerAdapter<MediaItem, ListProvider<MediaItem>, LiveAudioAdapter.LiveAudioAdapterViewHolder>(),
        StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

  /**
   * Null means no favorite, so no row gets the star or the FAVORITE header.
   */
  private var favoriteDriverId: Int? = null
  private var favoriteIcon: Drawable? = null
  /**
   * Lowered by getGroup to the first position not counted as favorite, and reset when the items or
   * the favorite change. Rows at or after it never get the FAVORITE header.
   */
  private var firstInCarPosition = Integer.MAX_VALUE

  /**
   * A new favorite changes which rows count as favorite, so the boundary is reset before every row
   * and header is rebound.
   */
  fun setFavoriteDriverId(favoriteDriverId: Int?) {
    this.favoriteDriverId = favoriteDriverId
    firstInCarPosition = Integer.MAX_VALUE
    notifyDataSetChanged()
  }

  fun setDriversIcons(driversIcons: HashMap<String, Driver>) {
    this.driversIcons = driversIcons
    notifyDataSetChanged()
  }

  override fun onDataSetChanged() {
    firstInCarPosition = Integer.MAX_VALUE
    super.onDataSetChanged()
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LiveAudioAdapterViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val view = layoutInflater.inflate(R.layout.live_audio_item, parent, false)
    return LiveAudioAdapterViewHolder(view)
  }

  override fun onBindViewHolder(holder: LiveAudioAdapterViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)

    val context = holder.titleView.context
    val item = getItem(position)!!

    // Parses the item's driver id as an integer and compares it with the favorite; this decides
    // only the star, apart from the header group chosen by getGroup.
    val isFav = favoriteDriverId != null && !TextUtils.isEmpty(item.driverId) && favoriteDriverId == Integer.parseInt(item.driverId)

    if (favoriteIcon == null) {
      favoriteIcon = ContextCompat.getDrawable(context, R.drawable.fav_star)
    }

    holder.titleView.text = Utils.unescapeHtml(item.title)

    if (isFav){
      holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, favoriteIcon, null)
    } else {
      // Holders are recycled and may still carry a star from an earlier row, so the drawable is
      // cleared here.
      holder.titleView.setCompoundDrawables(null, null, null, null)
    }

    // Race broadcast rows show the app icon with start and end margins, and return before the
    // driver lookup below.
    if (getGroup(position) == HeaderGroup.RADIO_BROADCAST) {
      holder.iconView.setImageUrl(null)
      holder.iconView.setImageResource(R.drawable.default_app_icon)
      holder.iconView.visibility = View.VISIBLE
      (holder.titleView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(holder.titleView.resources.getDimension(R.dimen.normal_live_audio_padding).toInt(), 0, holder.titleView.resources.getDimension(R.dimen.common_item_horizontal_margin).toInt(), 0)
      return
    }

    // A missing driver id, or an id absent from the map, leaves driver null.
    val driver: Driver? = if (item.hasDriverId()) driversIcons[item.driverId] else null

    // Every branch sets margins, image and visibility so a recycled holder keeps nothing from its
    // last row; rows without a plate hide the icon with GONE.
    if (driver != null && driver.hasEndPlateSmallUrl()) {
      (holder.titleView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(holder.titleView.resources.getDimension(R.dimen.normal_live_audio_padding).toInt(), 0, 0, 0)
      holder.iconView.setImageUrl(driver.endPlateSmallUrl)
      holder.iconView.visibility = View.VISIBLE
    } else {
      (holder.titleView.layoutParams as ViewGroup.MarginLayoutParams).setMargins(holder.titleView.resources.getDimension(R.dimen.no_icon_live_audio_padding).toInt(), 0, 0, 0)
      holder.iconView.setImageUrl(null)
      holder.iconView.visibility = View.GONE
    }
  }

  /**
   * Each non-favorite position it sees lowers firstInCarPosition, and later matching rows at or
   * past it fall into the other groups. For favorite 5 and driver ids 5, 5, 7, 5 asked in order,
   * positions 0 and 1 are FAVORITE, position 2 sets the boundary to 2, and position 3 is no longer
   * favorite.
   */
  private fun getGroup(position: Int): HeaderGroup {
    val item = getItem(position)!!

    if (favoriteDriverId != null && item.hasDriverId() && favoriteDriverId.toString() == item.driverId && position < firstInCarPosition) {
      return HeaderGroup.FAVORITE
    }

    // remember where the non-favorite items begin
    if (position < firstInCarPosition) {
      firstInCarPosition = position
    }

    // Anything not LIVE_AUDIO, including items with no media type, counts as in-car audio.
    if (!item.hasMediaType() || item.mediaType != MediaType.LIVE_AUDIO) {
      return HeaderGroup.IN_CAR_AUDIO
    }

    return HeaderGroup.RADIO_BROADCAST
  }

  /**
   * The enum ordinal is the header id, so rows of one group share a header, and reordering
   * HeaderGroup changes the ids.
   */
  override fun getHeaderId(position: Int): Long {
    return getGroup(position).ordinal.toLong()
  }

  override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val view = layoutInflater.inflate(R.layout.live_audio_list_header, parent, false)
    return object : RecyclerView.ViewHolder(view) {}
  }

  override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
    val textView = holder!!.itemView as TextView
    textView.setText(getGroup(position).titleResId)
  }

  inner class LiveAudioAdapterViewHolder(itemView: View)
    : RecyclerView.ViewHolder(itemView) {
    val iconView: CloudinaryImageView
    val titleView: TextView

    init {
      iconView = itemView.findViewById(R.id.live_audio_item_icon)
      titleView = itemView.findViewById(R.id.live_audio_item_title)
    }
  }

  private enum class HeaderGroup(val titleResId: Int) {
    FAVORITE(R.string.favorite),
    RADIO_BROADCAST(R.string.race_stream),
    IN_CAR_AUDIO(R.string.driver_stream)
  }
}
