package co.ix.vzmve.sdk

import javax.inject.Scope

/**
 * Scope of MultiViewSdkComponent: one instance per SDK component, shared by every consumer.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class MultiViewSdkScope
