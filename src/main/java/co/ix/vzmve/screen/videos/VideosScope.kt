package co.ix.vzmve.screen.videos

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope of the VideosFragment subcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class VideosScope
