/*
 * Exposes three integer identifiers, all zero, with unused-member warnings suppressed.
 */
package co.ix.vzmve.util

@Suppress("unused")
object ArUtils {
    val winProbabilityId = 0
    val selfieCamId = 0
    val holomojiId = 0
}
