/*
 * Three carrier states, one of which asks for a check.
 */
package co.ix.vzmve.model

enum class Carrier {
    VERIZON,
    NON_VERIZON,
    PERFORM_CHECK
}
