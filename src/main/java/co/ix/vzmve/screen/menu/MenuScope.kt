/*
 * Defines an injection scope for menu bindings, kept at runtime.
 */
package co.ix.vzmve.screen.menu

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MenuScope
