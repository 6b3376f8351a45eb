/*
 * Binds drivers from a nullable list provider into RecyclerView rows, each showing a name, a
 * head-shot image and a favourite checkbox. Row clicks and checkbox changes are passed to the
 * caller's Listener, which also supplies each row's initial checked state. Whether new favourites
 * may be added is fixed by hasLimitReached at construction. When that flag is true, checking a box
 * is undone and a dialog is shown instead.
 */
package com.cybemex.indycar.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel.Driver
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.TextUtils
import com.cybemex.indycar.utils.UIUtils
import org.zuzuk.providers.ListProvider

class DriversAdapterNew(
    val ctx: Context,
    val driversProvider: ListProvider<Driver>?,
    val listener: Listener,
    val hasLimitReached: Boolean
) : RecyclerView.Adapter<DriversAdapterNew.DriverViewHolder>() {
    /**
     * Copy of the constructor provider that every bind and the item count read; a null value gives
     * an empty list.
     */
    private var mDriverProvider = driversProvider

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.driver_list_item, parent, false)
        return DriverViewHolder(view)
    }

    override fun onBindViewHolder(holder: DriverViewHolder, position: Int) {
        // With no provider nothing is bound, which matches getItemCount returning zero.
        mDriverProvider?.let {
            val driver = it.getItem(position)
            holder.driverName.text = TextUtils.multiLineString(driver.name)
            holder.driverHeroShot.setImageUrl(driver.headShotUrl)
            holder.itemView.setOnClickListener {
                // Row clicks and both checkbox callbacks pass the fixed value 55 as the series id.
                listener.onClick(driver.driverId, 55)
            }
            // Drop the listener of a recycled holder so it does not fire for its previous driver
            holder.isFavorite.setOnCheckedChangeListener(null)
            // The checked state is taken from the listener on every bind rather than kept in the
            // holder, because holders are reused for other drivers.
            holder.isFavorite.isChecked = listener.handleCheckBox(driver.driverId)
            holder.isFavorite.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // The flag comes from the constructor, so favourites added while this adapter
                    // lives do not change it; a new adapter is needed to reflect a new limit.
                    if (hasLimitReached) {
                        buttonView.isChecked = false
                        UIUtils.showSingleActionDialog(
                            ctx,
                            ctx.getString(R.string.favorites_limit_reached_dialog_title),
                            ctx.getString(R.string.max_favorite_reached_message),
                            ctx.getString(R.string.dismiss)
                        )
                    } else {
                        listener.onItemChecked(driver, 55)
                    }
                } else {
                    listener.onItemUnchecked(driver, 55)
                }
            }
        }
    }

    /**
     * Uses the provider's total count, so a provider reporting 20 drivers gives 20 rows.
     */
    override fun getItemCount(): Int = mDriverProvider?.getTotalCount() ?: 0

    class DriverViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val driverHeroShot: CloudinaryImageView = itemView.findViewById(R.id.list_item_driver_hero_shot)
        val driverName: TextView = itemView.findViewById(R.id.list_item_driver_name)
        val isFavorite: CheckBox = itemView.findViewById(R.id.is_favorite)
    }

    interface Listener {
        fun onItemChecked(driver: Driver, seriesId: Int)
        fun onItemUnchecked(driver: Driver, seriesId: Int)
        fun onClick(driverId: Int, seriesId: Int)
        fun handleCheckBox(driverId: Int): Boolean
    }

}
