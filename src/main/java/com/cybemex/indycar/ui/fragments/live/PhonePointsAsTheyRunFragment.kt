/*
 * On a phone, selecting a row in the points list opens that driver's live screen by pushing
 * DriverLiveFragment.
 */
package com.cybemex.indycar.ui.fragments.live

class PhonePointsAsTheyRunFragment : BasePointsAsTheyRunFragment() {

    override fun onItemSelected(position: Int, isDefaultSelection: Boolean) {
        val item = pointsAsTheyRunAdapter?.getItem(position)
        // If the adapter has no item at that position, driver id 0 is passed.
        baseActivity.pushFragment(DriverLiveFragment::class.java,
            DriverLiveFragment.createArgs(item?.driverId ?: 0, false))
    }
}
