package com.cybemex.indycar.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Small values kept in the app's SharedPreferences file; each caller passes the key it uses.
 */
object SharedPreferencesUtils {

    private const val PREFERENCES_NAME = "IndyCarPreferences"

    /**
     * The main series; the other one is INDY NXT (56).
     */
    private const val DEFAULT_SERIES_ID = 55

    /**
     * Read as an app version older than any released one.
     */
    private const val DEFAULT_LAST_VERSION = "0"

    private fun preferences(context: Context): SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * The series shown in the app (55 when none was chosen).
     */
    fun getSelectedIndyCarSeries(context: Context, key: String): Int =
        preferences(context).getInt(key, DEFAULT_SERIES_ID)

    fun setSelectedIndyCarSeries(context: Context, key: String, seriesId: Int) {
        preferences(context).edit().putInt(key, seriesId).apply()
    }

    /**
     * The series of the live leaderboard (55 when none was set).
     */
    fun getSelectedLeaderBoardIndyCarSeriesId(context: Context, key: String): Int =
        preferences(context).getInt(key, DEFAULT_SERIES_ID)

    fun setSelectedLeaderBoardIndyCarSeriesId(context: Context, key: String, seriesId: Int) {
        preferences(context).edit().putInt(key, seriesId).apply()
    }

    /**
     * The signed-in user's unique id, or null when nobody signed in.
     */
    fun getLoginUnique(context: Context, key: String): String? =
        preferences(context).getString(key, null)

    fun setLoginUniqueId(context: Context, key: String, uniqueId: String?) {
        preferences(context).edit().putString(key, uniqueId).apply()
    }

    /**
     * The app version stored at the last favorites check ("0" before the first one).
     */
    fun getLastVersion(context: Context, key: String): String? =
        preferences(context).getString(key, DEFAULT_LAST_VERSION)

    fun setLastVersion(context: Context, key: String, version: String) {
        preferences(context).edit().putString(key, version).apply()
    }

    fun getFirstTime(context: Context, key: String): Int =
        preferences(context).getInt(key, 0)

    fun setFirstTime(context: Context, key: String, value: Int) {
        preferences(context).edit().putInt(key, value).apply()
    }
}
