/*
 * Relays between the prediction tab view and the full-screen game facade. Attaching a view starts
 * the facade with one callbacks object, whose methods push updates into the attached view.
 * Detaching notifies the facade before the base class handles the view. User actions from the view
 * go straight to the matching facade calls. Each callback reaches the view through a null-safe
 * call, so a callback that finds no view attached does nothing.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction

import androidx.lifecycle.LifecycleObserver

import co.ix.vzmve.realtimemessaging.facade.FullScreenLiveLikeFacade
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.PNPayload
import co.ix.vzmve.screen.base.BasePresenter
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.RightWrongAnswer
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.model.TextPredictionPercentages

import javax.inject.Inject

/**
 * Shown in place of zero counts, so a zero score reads as "--".
 */
private const val NO_DATA = "--"

class TabPredictionFragmentPresenter @Inject constructor(
    private val liveLikeFacade: FullScreenLiveLikeFacade
) : BasePresenter<TabPredictionFragmentContract.View>(), TabPredictionFragmentContract.Presenter, LifecycleObserver {

    /**
     * Created once per presenter, so every startFullScreen call passes the same instance.
     */
    private val callbacks = object : FullScreenLiveLikeFacade.Callbacks {
        override fun onLiveLikeInit() {}
        override fun setActivePredictionsAmount(activePredictionsAmount: Int) {
            view?.showActivePredictionsCount(getDisplayCount(activePredictionsAmount))
        }

        override fun setEarnedCoinsAmount(coinsAmount: Int, scoreUpdated: Boolean) {
            view?.setPredictionScore(getDisplayCount(coinsAmount), scoreUpdated)
        }

        override fun setEarnedBadgesAmount(badgesAmount: Int, badgesUpdated: Boolean) {
            view?.setEarnedBadges(getDisplayCount(badgesAmount), badgesUpdated)
        }

        override fun showBadgePopUp(badge: Badge) {
            view?.showBadgeView(badge)
        }

        override fun showAnswerPopUp(answer: RightWrongAnswer) {
            view?.showAnswerView(answer)
        }

        override fun showConfirmationMessageView(show: Boolean) {
            view?.showConfirmationMessageView(show)
        }

        override fun hideGamePredictionView() {
            view?.hideGamePredictionView()
        }

        override fun hideBadgeView() {
            view?.hideBadgeView()
        }

        override fun setupCountdownTimer(timeInSeconds: Int) {
            view?.setupTimer(timeInSeconds)
        }

        override fun updateCountdownTimer(timeInSecs: Int) {
            view?.updateTimer(timeInSecs)
        }

        // Clears the alerts, answer, badge and confirmation panels first, then shows the new game
        // last, so only the prediction remains visible.
        override fun showPredictionGameView(payload: PNPayload, isQueuePrediction: Boolean) {
            view?.hidePredictionAlert()
            view?.hideInformationAlert()
            view?.hideAnswerView()
            view?.hideBadgeView()
            view?.showConfirmationMessageView(false)
            view?.showPredictionGameView(payload, isQueuePrediction)
        }

        // Read from the view on each access and not stored; it becomes "" when no view is attached
        // or the view returns null.
        override val voteUrlSelected: String get() = view?.getVoteUrlSelected() ?: ""

        // Only clears the view's stored URL; the vote itself goes to the facade through the outer
        // onVoting.
        override fun onVoting() {
            view?.clearVoteUrl()
        }

        // Hides the prediction alert and the confirmation but leaves the game view alone, unlike
        // showPredictionAlert.
        override fun showAnswerPercentagesView(model: TextPredictionPercentages) {
            view?.hidePredictionAlert()
            view?.showConfirmationMessageView(false)
            view?.showAnswerPercentages(model)
        }

        override fun showPredictionAlert(
            alertTitle: String?,
            alertMessage: String?,
            alertImage: String?,
            alertLink: String?
        ) {
            // The game view and confirmation are hidden first, so the alert takes their place.
            view?.hideGamePredictionView()
            view?.showConfirmationMessageView(false)
            view?.showPredictionAlert(alertTitle, alertMessage, alertImage, alertLink)
        }

        override fun showInformationAlert(
            alertTitle: String?,
            alertMessage: String?,
            alertImage: String?,
            alertLink: String?
        ) {
            // Shown over whatever is visible; nothing is hidden first.
            view?.showInformationAlert(alertTitle, alertMessage, alertImage, alertLink)
        }

        override fun hideAnswerView() {
            view?.hideAnswerView()
        }
    }

    override fun attachView(view: TabPredictionFragmentContract.View) {
        // The base attach runs first, so a view is in place when the facade starts and sends
        // callbacks.
        super.attachView(view)
        liveLikeFacade.startFullScreen(callbacks)
    }

    override fun onVoting(voteUrl: String, isQueuePrediction: Boolean) {
        // Passes the URL and queue flag through unchanged; the view is not touched here.
        liveLikeFacade.vote(voteUrl, isQueuePrediction)
    }

    override fun detachView(view: TabPredictionFragmentContract.View) {
        // The facade is told before the base detach, while the view is still attached.
        liveLikeFacade.onViewDetached()
        super.detachView(view)
    }

    override fun setNewEventStatus(newEventStatus: String?) {
        liveLikeFacade.handleLiveLikeStatus(newEventStatus)
    }

    override fun onAnswerSelected() {
        liveLikeFacade.onAnswerSelected()
    }

    override fun onBadgeScreenOpened() {
        liveLikeFacade.onBadgeScreenOpened()
    }

    override fun onCoinsScreenOpened() {
        liveLikeFacade.onCoinsScreenOpened()
    }

    /**
     * Maps zero to NO_DATA and any other value to its decimal text: 0 gives "--", 12 gives "12"
     * and -3 gives "-3".
     */
    private fun getDisplayCount(count: Int): String {
        return if (count == 0) {
            NO_DATA
        } else {
            count.toString()
        }
    }
}
