/*
 * One leaderboard entry: only driverTricode is required, and the rest may be null.
 */
package co.ix.vzmve.model.race

data class Leader(
    val position: Int? = null,
    val driverTricode: String,
    val countryFlag: String? = null,
    val teamLogo: String? = null,
    val number: String? = null
)
