/*
 * Defines the two sides of the menu screen. The presenter receives clicks, with the item's
 * position, and reads and writes the replay setting. The view exposes the commands the presenter
 * uses to show or hide items, run the log dialogs, move the selector and set the header.
 */
package co.ix.vzmve.screen.menu

interface BaseMenuFragmentContract {

    interface BaseView {

        fun closeMenu()

        fun openMultiViewScreen()

        fun showSendLogsItem(isVisible: Boolean)

        fun showSendingDebugLogsDialog()

        fun dismissSendingDebugLogsDialog()

        /**
         * Without an argument, only the base error message is shown.
         */
        fun showDebugLogsErrorDialog(errorMsg: String? = null)

        fun dismissDebugLogsErrorDialog()

        /**
         * Null clears the selector.
         */
        fun updateSelector(position: Int?)

        fun showLongReplayItem(isVisible: Boolean)

        fun showSelectAngles(isVisible: Boolean)

        fun setHeaderText(header: String)
    }

    interface BasePresenter {

        fun onMenuCloseClicked()

        fun onLiveMultiViewClicked(position: Int?)

        fun onSendLogsClicked(position: Int?)

        fun isReplayDurationLong(): Boolean

        fun setIsReplayDurationLong(isSelected: Boolean)

        fun onSelectAnglesClicked(position: Int?)
    }
}
