/*
 * Plain enum with two player options, DEFAULT and FORCE_PHENIX, and no behaviour.
 */
package co.ix.vzmve.model

enum class VidepPlayerOption {
    DEFAULT, FORCE_PHENIX
}
