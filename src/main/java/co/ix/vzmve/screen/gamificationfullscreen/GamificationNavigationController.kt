/*
 * Screen-switching calls that HomeGamificationFragment implements by replacing its child
 * container's fragment, or by popping one level off the child back stack.
 */
package co.ix.vzmve.screen.gamificationfullscreen

interface GamificationNavigationController {
    fun openPredictionsScreen()
    fun openCoinsScreen()
    fun openBadgesScreen()
    fun openBadgeDetailsScreen(
        badgeId: String?,
        badgeTitle: String?,
        badgeDescription: String?
    )

    fun closeCurrentScreen()
}
