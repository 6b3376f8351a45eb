/*
 * A full-screen LiveLike facade that adds nothing to the base behaviour except keeping the
 * caller's callbacks. startFullScreen stores them in fullScreenCallbacks and then hands them to
 * the inherited start, so the field is already set when start runs. Because the field is lateinit,
 * reading it before startFullScreen has been called throws. Callbacks adds no methods to the base
 * interface.
 */
package co.ix.vzmve.realtimemessaging.facade

import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.repository.LiveLikeVzRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.settings.AppSettings

class FullScreenLiveLikeFacade(bootstrapProvider: BootstrapProvider,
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

    lateinit var fullScreenCallbacks: Callbacks

    fun startFullScreen(callbacks: Callbacks) {
        fullScreenCallbacks = callbacks
        start(callbacks)
    }

    // ------------------------------------ LiveLike Callbacks Interface ---------------------------

    interface Callbacks : BaseLiveLikeFacade.Callbacks
}
