package co.ix.vzmve.model

/**
 * Backend platform the streaming tokens are requested for; queryParamName is the value sent.
 * Stored by ordinal in the settings, so constants must keep their order.
 */
enum class Platform(val queryParamName: String) {
    VERIZON("verizon")
}
