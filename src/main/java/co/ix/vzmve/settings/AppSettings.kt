package co.ix.vzmve.settings

import android.content.Context

class AppSettings(context: Context) : BaseAppSettings(context) {

    /**
     * Null until a driver is saved. The key lives in the same preference file as the base keys.
     */
    fun getSelectedDriver(): String? {
        return preferences.getString(SELECTED_DRIVER, null)
    }

    fun setSelectedDriver(tricode: String) {
        preferences.edit().putString(SELECTED_DRIVER, tricode).apply()
    }
}

/**
 * This value must differ from every key in BaseAppSettings.kt, because both sets share one
 * preference file.
 */
internal const val SELECTED_DRIVER = "SELECTED_DRIVER"
