/*
 * Fetches the user's earned badges and the client's available badges, combines them with zip, and
 * turns them into one ordered list of delegate items for the view. Loading runs on every attach
 * and on each retry. The loading indicator wraps the request, and a failure shows retry instead.
 */
package co.ix.vzmve.screen.badges

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import co.ix.vzmve.R
import co.ix.vzmve.delegate.SimpleDelegateItem
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.realtimemessaging.model.BadgeAvailableResponse
import co.ix.vzmve.realtimemessaging.model.BadgeResponse
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.screen.badges.adapter.model.BadgesAchievedItem
import co.ix.vzmve.screen.badges.adapter.model.BadgesAvailableItem
import co.ix.vzmve.screen.badges.adapter.model.BadgesHeaderItem
import co.ix.vzmve.screen.base.BasePresenter
import co.ix.vzmve.settings.AppSettings
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject
import javax.inject.Named

/**
 * The first entry holds the achieved badges and the second the available ones. Either can be null
 * when its response has no results.
 */
private typealias Ledger = Pair<List<Badge>?, List<Badge>?>

class BadgesPresenter @Inject constructor(
    @Named("predictionFragment") private val lifecycle: Lifecycle,
    private val appSettings: AppSettings,
    private val liveLikeRepository: LiveLikeRepository
) : BasePresenter<BadgesContract.View>(), BadgesContract.Presenter, LifecycleObserver {

    override fun attachView(view: BadgesContract.View) {
        super.attachView(view)
        // Every attach triggers a fresh load.
        loadBadges()
    }

    override fun loadBadges() {
        val liveLikeUserId = appSettings.getLiveLikeUserId()
        val liveLikeClientId = appSettings.getLiveLikeClientId()
        // Without both ids nothing is fetched, and the view shows neither loading nor retry.
        if (liveLikeUserId == null || liveLikeClientId == null) {
            return
        }
        // zip emits only when both requests succeed. If either fails, the error callback shows
        // retry.
        val disposable = Single.zip(liveLikeRepository.fetchEarnedBadges(liveLikeUserId),
            liveLikeRepository.fetchAvailableBadges(liveLikeClientId),
            BiFunction<BadgeResponse, BadgeAvailableResponse, Ledger> { achievedBadgesResponse, availableBadgesResponse ->
                val achieved = achievedBadgesResponse.results?.map { it.badge }
                val avialable = availableBadgesResponse.results
                Ledger(achieved, avialable)
            })
            .doOnSubscribe { view?.showLoading(true) }
            .doFinally { view?.showLoading(false) }
            .subscribe({ ledger ->
                val achievedBadges = ledger.first
                val availableBadges = ledger.second
                val items = ArrayList<Any>()
                // The title always comes first, so even with no badges at all the list holds one
                // item.
                items.add(SimpleDelegateItem(R.layout.delegate_badges_title))
                // Achieved badges
                achievedBadges?.let {
                    val achievedItems = it.map {
                        BadgesAchievedItem(it) {
                            // Tapping an achieved badge asks the view to open its details.
                            view?.claimBadge(it)
                        }
                    }
                    // A section header is added only when its section has items.
                    if (achievedItems.isNotEmpty()) {
                        items.add(BadgesHeaderItem(R.string.badges_achieved))
                        items.addAll(achievedItems)
                    }
                }
                // Available badges
                availableBadges?.let { availableBadgeList ->
                    val filteredAvailableBadgeList = availableBadgeList.filter { badge -> achievedBadges?.none { it.id == badge.id } ?: true }
                    val availableItems = filteredAvailableBadgeList.map { BadgesAvailableItem(it) }
                    if (availableItems.isNotEmpty()) {
                        items.add(BadgesHeaderItem(R.string.badges_available))
                        items.addAll(availableItems)
                    }
                }
                // Retry is hidden before the items are shown, so a successful reload clears an
                // earlier failure.
                view?.showRetry(false)
                view?.showBadges(items)
            }, {
                view?.showRetry(true)
            })
        // Each call registers its own subscription, including every retry.
        addDisposable(disposable)
    }
}
