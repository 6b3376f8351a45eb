/*
 * Splits the badges screen into a view that shows items, loading, retry and badge details, and a
 * presenter that loads them.
 */
package co.ix.vzmve.screen.badges

import co.ix.vzmve.realtimemessaging.model.Badge

interface BadgesContract {
    interface View {
        fun showBadges(items: List<Any>)

        fun showLoading(isVisible: Boolean)

        fun showRetry(isVisible: Boolean)

        fun claimBadge(achievedBadge: Badge)
    }

    interface Presenter {
        fun loadBadges()
    }
}
