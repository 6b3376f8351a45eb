/*
 * Defines the two sides of the prediction tab's view–presenter pair. The presenter passes user
 * actions and event status on to the game layer, and the view takes display commands for the game,
 * alerts, timer, score, badges and answer pop-ups. Counts reach the view as ready-made strings, so
 * the view only displays them.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction

import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.RightWrongAnswer
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.TextPredictionPercentages

interface TabPredictionFragmentContract {
    interface View {
        fun showPredictionGameView(
            payload: PNPayload,
            isQueuePrediction: Boolean
        )
        fun showConfirmationMessageView(visible: Boolean)
        fun hideGamePredictionView()
        fun setupTimer(timeInSeconds: Int)
        fun hidePredictionAlert()
        /**
         * The count is text, not a number, because the presenter sends "--" in place of a zero
         * count.
         */
        fun showActivePredictionsCount(count: String)
        fun updateTimer(timeInSeconds: Int)
        fun setPredictionScore(score: String, scoreUpdated: Boolean)
        fun setEarnedBadges(badgesCount: String, badgesUpdated: Boolean)
        /**
         * May return null; the presenter's callbacks turn null into an empty string before passing
         * it on.
         */
        fun getVoteUrlSelected(): String?
        fun showPredictionAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?)
        fun hideInformationAlert()
        fun showInformationAlert(alertTitle: String?, alertMessage: String?, alertImage: String?, alertLink: String?)
        fun showAnswerView(answer: RightWrongAnswer)
        fun hideAnswerView()
        fun clearVoteUrl()
        fun showAnswerPercentages(model: TextPredictionPercentages)
        fun showBadgeView(badge: Badge)
        fun hideBadgeView()
    }

    interface Presenter {
        fun onVoting(
            voteUrl: String,
            isQueuePrediction: Boolean
        )
        fun setNewEventStatus(newEventStatus: String?)
        fun onAnswerSelected()
        fun onBadgeScreenOpened()
        fun onCoinsScreenOpened()
    }
}
