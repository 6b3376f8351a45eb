/*
 * String constants naming the race and season phases used by the app.
 */
package com.cybemex.indycar.utils

object IndyNxtAppState {

    const val INDY_NXT_LIVE_RACE = "LIVE-RACE"
    const val INDY_NXT_PRE_RACE = "PRE-RACE"
    const val INDY_NXT_POST_RACE = "POST-RACE"
    const val INDY_NXT_OFF_SEASON = "OFF-SEASON"
    const val INDY_NXT_PRE_SEASON = "PRE-SEASON"
    const val INDY_NXT_UNKNOWN = ""
}
