/*
 * Binds driver standings rows: position, car number image, name, points and gap, with a star
 * beside one favorite driver. Binding lives in a companion function so this row layout can be
 * filled outside the adapter; the favorite id is the only state the rows share.
 */
package com.cybemex.indycar.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.ui.views.CloudinaryImageView
import org.zuzuk.providers.ListProvider
import org.zuzuk.ui.adapters.ProviderAdapter

class HomeStandingsCardAdapter : ProviderAdapter<DriverModel.Driver, ListProvider<DriverModel.Driver>>() {

  private var favoriteDriverId: Int? = null

  /**
   * Passing null clears the favorite so no row is starred; notifyDataSetChanged makes rows already
   * on screen rebind with the new id.
   */
  fun setFavoriteDriverId(favoriteDriverId: Int?) {
    this.favoriteDriverId = favoriteDriverId
    notifyDataSetChanged()
  }

  override fun newView(
    viewType: Int, layoutInflater: LayoutInflater, viewGroup: ViewGroup
  ): View {
    return layoutInflater.inflate(R.layout.home_standings_card_item, viewGroup, false)
  }

  override fun bindView(view: View, driver: DriverModel.Driver, position: Int) {
    bindView(favoriteDriverId, view, driver)
  }

  companion object {

    /**
     * Any missing field falls back to the dashes string, and point may be null, so every
     * point-based field checks it first.
     */
    fun bindView(favoriteDriverId: Int?, view: View, driver: DriverModel.Driver) {
      val positionView: TextView = view.findViewById(R.id.standings_item_position)
      val carNumberView: CloudinaryImageView = view.findViewById(R.id.standings_item_car_number)
      val driverNameView: TextView = view.findViewById(R.id.standings_item_driver_name)
      val pointsView: TextView = view.findViewById(R.id.standings_item_points)
      val behindView: TextView = view.findViewById(R.id.standings_item_behind)

      if (driver.point != null && driver.point.hasOverallPosition()) {
        positionView.text = Integer.toString(driver.point.getOverallPosition())
      } else positionView.setText(R.string.dashes)
      if (driver.hasEndPlateSmallUrl()) {
        carNumberView.setImageUrl(driver.getEndPlateSmallUrl())
      } else carNumberView.setImageUrl(null)
      if (driver.hasName()) {
        driverNameView.text = driver.getName()
      } else driverNameView.setText(R.string.dashes)
      if (driver.point != null && driver.point.hasOverallPoints()) {
        pointsView.text = Integer.toString(driver.point.getOverallPoints())
      } else pointsView.setText(R.string.dashes)
      if (driver.point != null && driver.point.hasOverallBehind()) {
        // The gap is shown negated, so an overall behind of 12 reads as -12.
        behindView.text = Integer.toString(-driver.point.getOverallBehind())
      } else behindView.setText(R.string.dashes)
      // Must run after the name is set, because it appends a space to the shown text, e.g. "Smith"
      // becomes "Smith ", before the star drawable.
      if (favoriteDriverId != null && favoriteDriverId == driver.getDriverId()) {
        driverNameView.text = driverNameView.text.toString() + " "
        driverNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.fav_star, 0)
      } else {
        // Recycled rows may still carry the star from an earlier bind, so it is cleared
        // explicitly.
        driverNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
      }
    }
  }
}
