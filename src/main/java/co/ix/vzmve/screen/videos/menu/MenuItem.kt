/*
 * Describes one menu row: an optional icon resource and texts, whether a switch shows, its initial
 * state, and the row's action.
 */
package co.ix.vzmve.screen.videos.menu

data class MenuItem(
    val icon: Int? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val isSwitchCompatVisible: Boolean = false,
    val switchCompatStartState: Boolean = false,
    val action: MenuAction? = null
)
