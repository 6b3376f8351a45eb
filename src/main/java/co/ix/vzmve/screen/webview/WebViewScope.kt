package co.ix.vzmve.screen.webview

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope of the WebViewFragment subcomponent.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class WebViewScope
