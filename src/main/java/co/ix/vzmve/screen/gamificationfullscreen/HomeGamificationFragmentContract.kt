/*
 * Pairs the gamification screen's presenter, which receives close taps, with its view, which
 * closes the screen and shows header and event state.
 */
package co.ix.vzmve.screen.gamificationfullscreen

import co.ix.vzmve.model.EventStateResponse

interface HomeGamificationFragmentContract {
    interface Presenter {
        fun onTapClose()
    }

    interface View {
        fun closeScreen()
        fun setHeaderText(header: String)
        fun updateEventStateView(eventState: EventStateResponse, isGameClockEnabled: Boolean)
    }
}
