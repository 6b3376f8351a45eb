/*
 * Dagger scope that keeps one presenter and lifecycle per prediction tab component.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class TabPredictionScope
