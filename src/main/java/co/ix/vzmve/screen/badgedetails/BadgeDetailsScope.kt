/*
 * Bindings marked with it are created once per component of this scope.
 */
package co.ix.vzmve.screen.badgedetails

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BadgeDetailsScope
