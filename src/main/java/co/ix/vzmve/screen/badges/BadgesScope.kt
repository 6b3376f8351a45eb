/*
 * Dagger scope the badges modules use to share one instance per graph.
 */
package co.ix.vzmve.screen.badges

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BadgesScope
