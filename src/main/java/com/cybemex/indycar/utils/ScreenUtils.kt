/*
 * Scales integers by the system display density, truncating toward zero, and works out the lap in
 * progress.
 */
package com.cybemex.indycar.utils

import android.content.res.Resources

val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Example: 10 of 50 laps done gives 11; 50 of 50 stays 50.
 */
fun getOngoingLap(completedLap:Int, totalLaps:Int):Int{
    return if(completedLap<totalLaps){
        completedLap+1
    }else{
        completedLap
    }
}
