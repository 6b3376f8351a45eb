/*
 * Presents the full-screen gamification view. On attach it sets the header text and registers
 * itself on the fragment lifecycle, so that each resume subscribes to the event-state stream and
 * each pause disposes of that subscription. Every emission reaches the view on the main thread,
 * together with a game-clock flag that is fixed once at construction. A game or race state also
 * has its status forwarded to the LiveLike facade. The disposable field is the state that the
 * resume and pause handlers share.
 */
package co.ix.vzmve.screen.gamificationfullscreen

import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import co.ix.vzmve.R
import co.ix.vzmve.dataprovider.EventStateLiveDataProvider
import co.ix.vzmve.model.GameState
import co.ix.vzmve.model.race.EventState
import co.ix.vzmve.model.bootstrap.isGameClockEnabled
import co.ix.vzmve.realtimemessaging.facade.FullScreenLiveLikeFacade
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.base.BaseNavigablePresenter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

class HomeGamificationFragmentPresenter @Inject constructor(
    @Named("fragment") private val lifecycle: Lifecycle,
    @Named("activity") private val context: Context,
    private val bootstrapProvider: BootstrapProvider,
    private val eventStateLiveDataProvider: EventStateLiveDataProvider,
    private val liveLikeFacade: FullScreenLiveLikeFacade
) : BaseNavigablePresenter<HomeGamificationFragmentContract.View>(), HomeGamificationFragmentContract.Presenter,
    LifecycleObserver {
    private var resources: Resources = context.resources
    /**
     * Starts out already disposed, so a pause that arrives before any resume disposes nothing
     * live.
     */
    private var eventStateDisposable: Disposable = Disposables.disposed()
    private var isGameClockEnabled: Boolean

    /**
     * The flag is computed once from the cached bootstrap, so later bootstrap updates do not
     * change it for this presenter.
     */
    init {
        val extraFeatures = bootstrapProvider.cachedBootstrap?.extraFeatures
        isGameClockEnabled = if (extraFeatures != null) {
            extraFeatures.isGameClockEnabled(resources)
        } else {
            // Used when there is no cached bootstrap or it carries no extra features.
            resources.getBoolean(R.bool.default_is_game_clock_enabled)
        }
    }

    override fun attachView(view: HomeGamificationFragmentContract.View) {
        super.attachView(view)
        // A lifecycle observer added late is replayed up to the current state, so attaching while
        // already resumed runs onResume at once.
        lifecycle.addObserver(this)
        // Falls back to the string resource when there is no cached bootstrap or its application
        // name is null.
        view.setHeaderText(
            bootstrapProvider.cachedBootstrap?.applicationName
                ?: context.getString(R.string.header_title)
        )
    }

    override fun onTapClose() {
        view?.closeScreen()
    }

    private fun subscribeToEventStateLiveData() {
        // Replaces the disposable on each resume, and the matching pause disposes of it, so only
        // one subscription is active between the two.
        eventStateDisposable = eventStateLiveDataProvider.eventState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view?.updateEventStateView(response, isGameClockEnabled)
                // A game's or a race's state drives the LiveLike status; every response still
                // updates the view.
                when (response) {
                    is GameState -> liveLikeFacade.handleLiveLikeStatus(response.status)
                    is EventState -> liveLikeFacade.handleLiveLikeStatus(response.status)
                }
            }, { throwable ->
                Timber.e(throwable)
            })
    }

    private fun unsubscribeFromEventStateLiveData() {
        eventStateDisposable.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        subscribeToEventStateLiveData()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        unsubscribeFromEventStateLiveData()
    }
}
