package com.cybemex.indycar.utils

import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel

/**
 * Used to notify observers about race and features changes
 */
interface OnRaceAndFeaturesChangedListener {

    /**
     * Passes data with updated race and features
     */
    fun onRaceStateChanged(currentRace: RaceModel.Race?)

    /**
     * Passes data with updated features
     */
    fun onFeaturesConfigurationChanged(currentRace: RaceModel.Race?)
}
