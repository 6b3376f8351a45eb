/*
 * Renders fantasy drivers from a list provider as card views, each showing a car-number image, the
 * driver's full name and either race points or cost. The showPoints property decides which value
 * the provider-driven bindView shows, while the public three-argument overload lets callers choose
 * on each call.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cybemex.indycar.R
import com.cybemex.indycar.model.FantasyDriver
import com.cybemex.indycar.ui.views.CloudinaryImageView
import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ProviderAdapter

class FantasyDriversAdapter : ProviderAdapter<FantasyDriver,ListProvider<FantasyDriver>>() {

    /**
     * Read on every bind, so changing it affects only rows bound afterwards.
     */
    var showPoints = false

    override fun newView(
        position: Int,
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): View {
        return layoutInflater.inflate(R.layout.home_fantasy_card_item, viewGroup,false)
    }

    override fun bindView(view: View, driver: FantasyDriver, index: Int) {
        bindView(view,driver,showPoints)
    }

    fun bindView(view: View, driver: FantasyDriver, showPoints:Boolean) {
        val carNumberView = view.findViewById<CloudinaryImageView>(R.id.fantasy_item_car_number)
        val driverNameView = view.findViewById<TextView>(R.id.fantasy_item_driver_name)
        val valueView = view.findViewById<TextView>(R.id.fantasy_item_value)
        carNumberView.setImageUrl(driver.carNumberImageUrl)

        // Both name parts must be present; if either is null the name shows dashes.
        if (driver.firstName != null && driver.lastName != null) {
            driverNameView.text = view.context.getString(
                R.string.first_last_name_concat,
                driver.firstName,
                driver.lastName
            )
        } else {
            driverNameView.setText(R.string.dashes)
        }
        if(showPoints) {
            driver.racePoints?.let {
                // Points are shown with two decimals, e.g. 12.5 becomes "12.50", using the default
                // locale's decimal separator; null points show dashes.
                val points = String.format("%.2f",it)
                valueView.text = points
            } ?: run {
                valueView.setText(R.string.dashes)
            }
        } else {
            driver.cost?.let {
                // Cost is shown as a whole number after a dollar sign, e.g. 25 becomes "$25"; a
                // null cost shows dashes.
                valueView.text = "$${it.toInt()}"
            } ?: run {
                valueView.setText(R.string.dashes)
            }
        }
    }
}
