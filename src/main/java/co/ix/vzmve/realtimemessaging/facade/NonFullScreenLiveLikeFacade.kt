/*
 * A LiveLike facade variant that answers several base-class events by showing the gamification
 * leaderboard through nonFullScreenCallbacks. startNonFullScreen must run first: it sets that
 * lateinit field before calling start, and the handlers below throw if it is still unset. While
 * queuePredictions is non-null and queuePredictionIndex is not -1, closing a question calls
 * showQueuePrediction and the confirmation timer does nothing. Otherwise both of those events open
 * the leaderboard.
 */
package co.ix.vzmve.realtimemessaging.facade

import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.repository.LiveLikeVzRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings

class NonFullScreenLiveLikeFacade(bootstrapProvider: BootstrapProvider,
                                  appSettings: AppSettings,
                                  liveLikeRepository: LiveLikeRepository,
                                  liveLikeVzRepository: LiveLikeVzRepository,
                                  liveLikeWidgetMessagingService: LiveLikeWidgetMessagingService,
                                  gamificationDbRepository: GamificationDbRepository) :
        BaseLiveLikeFacade(bootstrapProvider,
                           appSettings,
                           liveLikeRepository,
                           liveLikeVzRepository,
                           liveLikeWidgetMessagingService,
                           gamificationDbRepository) {

    lateinit var nonFullScreenCallbacks: Callbacks

    fun startNonFullScreen(callbacks: Callbacks) {
        nonFullScreenCallbacks = callbacks
        super.start(callbacks)
    }

    /**
     * With no queue state, the inherited callbacks hide the prediction view first, and then the
     * leaderboard is shown through the non-full-screen callbacks.
     */
    fun onQuestionClosed() {
        if (queuePredictions != null && queuePredictionIndex != -1) {
            showQueuePrediction()
        } else {
            callbacks.hideGamePredictionView()
            nonFullScreenCallbacks.showGamificationLeaderboard(true)
        }
    }

    /**
     * Returns early while queue state is set, so the leaderboard is shown only when no queued
     * prediction remains.
     */
    override fun onConfirmationMessageTimerFinish() {
        if (queuePredictions != null && queuePredictionIndex != -1) {
            return
        } else {
            nonFullScreenCallbacks.showGamificationLeaderboard(true)
        }
    }

    /**
     * These three overrides show the leaderboard unconditionally, with no check of queue state.
     */
    override fun onQuestionTimerExpiredWithNoAnswer() {
        nonFullScreenCallbacks.showGamificationLeaderboard(true)
    }

    override fun onQueuePredictionsFinish() {
        nonFullScreenCallbacks.showGamificationLeaderboard(true)
    }

    override fun onInGameStatus() {
        nonFullScreenCallbacks.showGamificationLeaderboard(true)
    }

    // ------------------------------------ LiveLike Callbacks Interface ---------------------------

    interface Callbacks : BaseLiveLikeFacade.Callbacks{
        fun showGamificationLeaderboard(isVisible: Boolean)
    }
}
