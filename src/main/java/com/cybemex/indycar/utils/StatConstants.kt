/*
 * Holds the fixed English labels for driver statistics. Their embedded "\n" splits a label over
 * two lines; labels without it, such as POINTS or CURRENT STANDING, stay on one line. The first
 * group covers current-season figures and the second group covers career totals.
 */
package com.cybemex.indycar.utils

object StatConstants {
    const val NTT_P1_AWARD="NTT P1 \nAWARD"
    const val INDY_500_WINS="INDY 500 \nWINS"
    const val CHAMPIONSHIPS="CHAMPION\nTITLES"
    const val CURRENT_STANDING="CURRENT STANDING"
    const val RACE_WINS="RACE \nWINS"
    const val SEASON_POLES="SEASON \nPOLES"
    const val TOP_5S="TOP 5'S"
    const val TOP_10S="TOP 10'S"
    const val AVERAGE_START="AVERAGE\nSTART"
    const val AVERAGE_FINISH="AVERAGE\nFINISH"
    const val BEHIND="BEHIND"

    const val TOTAL_WINS="TOTAL \nWINS"
    const val TOTAL_POLES="TOTAL \nPOLES"
    const val TOTAL_TOP_5S="TOTAL \nTOP 5'S"
    const val TOTAL_TOP_10S="TOTAL \nTOP 10'S"
    const val POINTS="POINTS"
    const val TOTAL_PODIUOMS="TOTAL \nPODIUMS"
    const val TOTAL_STARTS="TOTAL \nSTARTS"
}
