/*
 * Lists five flag values as plain constants with no extra data.
 */
package co.ix.vzmve.model

enum class Flag {
    GREEN,
    YELLOW,
    RED,
    WHITE,
    CHECKERED
}
