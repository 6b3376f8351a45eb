package co.ix.vzmve.screen.main

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope of MainScreenComponent: one instance per main screen, shared by its nested screens.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenScope
