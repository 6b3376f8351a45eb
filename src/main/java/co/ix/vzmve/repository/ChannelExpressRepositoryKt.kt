package co.ix.vzmve.repository

/**
 * Minimum level for Phenix SDK console logging.
 */
internal const val PHENIX_CONSOLE_LOG_LEVEL_DEBUG = "debug"
/**
 * A Double, so fractional seconds survive the conversion.
 */
internal const val MILLIS_IN_SECOND = 1000.0
