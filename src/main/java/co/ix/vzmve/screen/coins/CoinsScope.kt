/*
 * Dagger scope under which the coins bindings are kept once per component.
 */
package co.ix.vzmve.screen.coins

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CoinsScope
