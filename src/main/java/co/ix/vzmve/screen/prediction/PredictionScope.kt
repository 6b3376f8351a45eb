/*
 * Dagger scope annotation, kept at runtime, for prediction-screen bindings.
 */
package co.ix.vzmve.screen.prediction

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PredictionScope
