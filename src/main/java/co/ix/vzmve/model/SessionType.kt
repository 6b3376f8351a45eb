/*
 * Names four kinds of session, in a fixed declaration order.
 */
package co.ix.vzmve.model

enum class SessionType {
    PRACTICE,
    QUALIFYING,
    SPRINT,
    RACE
}
