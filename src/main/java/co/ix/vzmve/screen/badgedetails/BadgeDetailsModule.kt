/*
 * Binds BadgeDetailsPresenter as the BadgeDetailsContract.Presenter, kept once per
 * BadgeDetailsScope component.
 */
package co.ix.vzmve.screen.badgedetails

import dagger.Module
import dagger.Provides

@Module
class BadgeDetailsModule {

    @BadgeDetailsScope
    @Provides
    fun provideBadgeDetailsFragmentPresenter(presenter: BadgeDetailsPresenter): BadgeDetailsContract.Presenter = presenter
}
