/*
 * Dagger scope for the home gamification graph, retained at runtime.
 */
package co.ix.vzmve.screen.gamificationfullscreen

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class HomeGamificationScope
