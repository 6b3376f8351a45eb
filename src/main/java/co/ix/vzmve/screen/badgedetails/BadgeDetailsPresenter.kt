package co.ix.vzmve.screen.badgedetails

import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.base.BasePresenter
import javax.inject.Inject

class BadgeDetailsPresenter @Inject constructor(
    private val bootstrapProvider: BootstrapProvider
) : BasePresenter<BadgeDetailsContract.View>(), BadgeDetailsContract.Presenter {

    override fun attachView(view: BadgeDetailsContract.View) {
        super.attachView(view)
        // The redemption is looked up in the bootstrap already loaded by the main screen; a badge
        // with no redemption entry shows only its title and description.
        val badgeId = view.getBadgeId() ?: return
        bootstrapProvider.cachedBootstrap?.livelike?.redemption
            ?.firstOrNull { it.badgeId == badgeId }
            ?.let { view.showRedemption(it) }
    }
}
