/*
 * Binds LeaderboardPresenter as the contract's Presenter within LeaderboardScope.
 */
package co.ix.vzmve.screen.leaderboard

import dagger.Module
import dagger.Provides

@Module
class LeaderboardFragmentModule {
    @LeaderboardScope
    @Provides
    fun provideLeaderboardFragmentPresenter(presenter: LeaderboardPresenter): LeaderboardContract.Presenter = presenter
}
