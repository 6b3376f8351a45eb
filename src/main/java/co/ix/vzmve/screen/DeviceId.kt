package co.ix.vzmve.screen

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Qualifies the String binding that holds the device id.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DeviceId
