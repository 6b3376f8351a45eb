/*
 * Callback that receives a driver's overall results when the driver changes, or null.
 */
package com.cybemex.indycar.ui.fragments.live

import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel

interface ChangeDriverListener {
    fun onDriverChanged(driver: ErpMessageModel.ErpOverallResults?)
}
