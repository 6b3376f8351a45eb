/*
 * Shows driver records from a ListProvider as rows in a RecyclerView, one row per item the
 * provider reports. Each bind fetches the driver at the row's position and fills its name, head
 * shot, car illustration and end plate image. A row tap is forwarded to the Listener with that
 * driver's id and series id. The view holder finds its child views once, when the row is created,
 * so that binding only assigns data.
 */
package com.cybemex.indycar.biography

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView
import com.cybemex.indycar.utils.TextUtils

import org.zuzuk.providers.ListProvider

class TeamsDriversAdapterNew(
    val ctx: Context,
    val driversProvider: ListProvider<DriverModel.Driver>,
    private val listener: Listener,
    val hasLimitReached : Boolean
) :
    RecyclerView.Adapter<TeamsDriversAdapterNew.DriverViewHolder>() {

    /**
     * Binding and counting both read this provider, so the row count and the items fetched by
     * position come from the same source.
     */
    private var mDriverProvider: ListProvider<DriverModel.Driver> = driversProvider


    /**
     * Callbacks supplied by the host. Row taps call onClick with the driver id and series id of
     * the driver currently bound to that row.
     */
    interface Listener {
        fun onClick(driverId: Int, seriesId: Int)
        fun onItemChecked(driver: DriverModel.Driver)
        fun onItemUnchecked(driver: DriverModel.Driver)
        fun handleCheckBox(driverId:Int):Boolean
        }



    /**
     * The lookups run once per created row. A recycled row keeps these references and only gets
     * new data in onBindViewHolder.
     */
    class DriverViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val driverHeroShot: CloudinaryImageView = itemView.findViewById(R.id.list_item_driver_hero_shot)
        val driverName: TextView = itemView.findViewById(R.id.list_item_driver_name)

        val carImage:CloudinaryImageView = itemView.findViewById(R.id.car_image)
        val numberImage:CloudinaryImageView = itemView.findViewById(R.id.number_image)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DriverViewHolder {

        // Passing the parent lets the row's layout params resolve against the RecyclerView.
        // attachToRoot is false because the RecyclerView attaches rows itself.
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.teams_driver_list_item, parent, false)

        return DriverViewHolder(view)
    }


    override fun onBindViewHolder(
        holder: DriverViewHolder,
        position: Int,
    ) {
        // The position is used directly as the provider index, so it has to stay below
        // getTotalCount().
        val item = mDriverProvider.getItem(position)
        holder.driverName.text = TextUtils.multiLineString(item.name)
        holder.driverHeroShot.setImageUrl(item.headShotUrl)
        // The click listener is replaced on every bind, so a recycled row reports the driver it
        // shows now, not one bound to it earlier.
        holder.itemView.setOnClickListener {
           listener.onClick(item.driverId,item.seriesId)
        }
        holder.carImage.setImageUrl(item.carIllustrationUrl)
        holder.numberImage.setImageUrl(item.endPlateSmallUrl)
    }


    override fun getItemCount(): Int {

        return mDriverProvider.getTotalCount()
    }


    /**
     * The strings are resolved through a ContextThemeWrapper with the same style the builder uses.
     * The positive button's handler is empty, so a tap only closes the dialog.
     */
    private fun showDialog() {
        val customStyledContext = ContextThemeWrapper(ctx, R.style.dialog_custom_font)

        MaterialAlertDialogBuilder(ctx,R.style.dialog_custom_font)
            .setTitle(customStyledContext.getString(R.string.favorites_limit_reached_dialog_title))
            .setMessage(customStyledContext.getString(R.string.max_favorite_reached_message))
            .setPositiveButton(customStyledContext.getString(R.string.dismiss)) { dialog, _ ->
            }
            .show()
    }
}
