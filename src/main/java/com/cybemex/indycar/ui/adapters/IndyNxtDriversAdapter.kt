/*
 * Shows drivers in a RecyclerView, each row with a name, head shot and favorite checkbox. Items
 * come from an optional list provider. Row clicks and checkbox changes go to the Listener, which
 * also supplies each driver's current favorite state, and every call carries the same series id
 * 56. Whether new favorites may be added is fixed when the adapter is constructed.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.TextUtils
import com.cybemex.indycar.utils.UIUtils
import org.zuzuk.providers.ListProvider

class IndyNxtDriversAdapter(
  val ctx: Context,
  val driversProvider: ListProvider<DriverModel.Driver>?,
  private val listener: Listener,
  val hasLimitReached: Boolean
) : RecyclerView.Adapter<IndyNxtDriversAdapter.DriverViewHolder>() {

  /**
   * handleCheckBox answers whether a driver id is currently a favorite; the other callbacks report
   * user actions on a row.
   */
  interface Listener {
    fun onItemChecked(driver: DriverModel.Driver, serieId: Int)
    fun onItemUnchecked(driver: DriverModel.Driver, serieId: Int)
    fun onClick(driverId: Int, serieId: Int)
    fun handleCheckBox(driverId: Int): Boolean
  }

  /**
   * A null provider gives zero items, and binding then leaves the holder untouched.
   */
  private var mDriverProvider: ListProvider<DriverModel.Driver>? = driversProvider

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
    val view =
      LayoutInflater.from(parent.context).inflate(R.layout.indy_nxt_driver_list_item, parent, false)
    return DriverViewHolder(view)
  }

  override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
    mDriverProvider?.let {
      val item = it.getItem(position)
      holder.driverName.text = TextUtils.multiLineString(item.getName())
      holder.driverHeroShot.setImageUrl(item.getHeadShotUrl())
      holder.itemView.setOnClickListener { listener.onClick(item.getDriverId(), 56) }
      // Detach the recycled holder's listener so restoring the state does not report it for the previous item
      holder.isFavorite.setOnCheckedChangeListener(null)
      holder.isFavorite.isChecked = listener.handleCheckBox(item.getDriverId())

      holder.isFavorite.setOnCheckedChangeListener { button, checked ->
        if (checked) {
          // With the limit flag set, a new check is turned back off and a dialog explains the
          // limit, so onItemChecked is not called; with the flag clear it is called.
          if (hasLimitReached) {
            button.isChecked = false
            UIUtils.showSingleActionDialog(
              ctx,
              ctx.getString(R.string.favorites_limit_reached_dialog_title),
              ctx.getString(R.string.max_favorite_reached_message),
              ctx.getString(R.string.dismiss)
            )
          } else listener.onItemChecked(item, 56)
        } else
          listener.onItemUnchecked(item, 56)
      }
    }
  }

  override fun getItemCount(): Int {
    // The provider's total count sets the row count, so the positions passed to getItem stay below
    // it.
    return mDriverProvider?.getTotalCount() ?: 0
  }

  class DriverViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val driverHeroShot: CloudinaryImageView = itemView.findViewById(R.id.list_item_driver_hero_shot)
    val driverName: TextView = itemView.findViewById(R.id.list_item_driver_name)
    val isFavorite: CheckBox = itemView.findViewById(R.id.is_favorite)
  }
}
