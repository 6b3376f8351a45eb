/*
 * Turns true into true and false into null.
 */
package co.ix.vzmve.extension

fun Boolean.trueOrNull() = if (this) this else null
