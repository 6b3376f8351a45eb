package co.ix.vzmve.settings

/**
 * This value must differ from every key in BaseAppSettingsKt, because both sets share one
 * preference file.
 */
internal const val SELECTED_DRIVER = "SELECTED_DRIVER"
