/*
 * Hosts the badges list. On bind it wires a close button to the parent, gives the injected adapter
 * to the list and points retry at the presenter. The presenter then pushes items, loading and
 * retry visibility back through the view methods.
 */
package co.ix.vzmve.screen.badges

import android.view.View
import co.ix.vzmve.R
import co.ix.vzmve.realtimemessaging.model.Badge
import co.ix.vzmve.screen.badges.adapter.BadgesAdapter
import co.ix.vzmve.screen.base.BaseFragment
import co.ix.vzmve.screen.gamificationfullscreen.GamificationNavigationController
import kotlinx.android.synthetic.main.fragment_badges.*
import javax.inject.Inject

class BadgesFragment : BaseFragment<BadgesContract.Presenter>(R.layout.fragment_badges), BadgesContract.View {
    /**
     * Setter injection, so the adapter must be injected before bindViews assigns it to the list.
     */
    @set:Inject
    lateinit var badgesAdapter: BadgesAdapter

    override fun bindViews()
    {
        super.bindViews()
        // Closing is silently ignored when the parent fragment is not a
        // GamificationNavigationController. The same holds for claimBadge.
        badgesHeader.enableRightButton {
            (parentFragment as? GamificationNavigationController)?.closeCurrentScreen() }
        badges.adapter = badgesAdapter
        retry.setOnClickListener { presenter?.loadBadges() }
    }

  override fun showBadges(items: List<Any>)
    {
        // The list is only ever made visible here, and nothing in this class hides it again.
        badges.visibility = View.VISIBLE
        badgesAdapter.updateItems(items)
    }

    /**
     * A tapped achieved badge is passed to the parent by id, name and description to open its
     * detail screen.
     */
    override fun claimBadge(achievedBadge: Badge) {
        (parentFragment as? GamificationNavigationController)?.openBadgeDetailsScreen(achievedBadge.id, achievedBadge.name,achievedBadge.description)
    }

  override fun showLoading(isVisible: Boolean)
    {
        loading.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

  override fun showRetry(isVisible: Boolean)
    {
        retry.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {

        fun newInstance(): BadgesFragment {
            return BadgesFragment()
        }
    }
}
