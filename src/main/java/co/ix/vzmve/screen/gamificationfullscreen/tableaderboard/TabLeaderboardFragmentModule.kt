/*
 * Dagger module for the leaderboard tab. It exposes the fragment's lifecycle under the name
 * "leaderboardFragment" and binds LeaderboardPresenter as the contract presenter, both kept once
 * per LeaderboardScope.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tableaderboard

import androidx.lifecycle.Lifecycle

import co.ix.vzmve.screen.leaderboard.LeaderboardContract
import co.ix.vzmve.screen.leaderboard.LeaderboardPresenter
import co.ix.vzmve.screen.leaderboard.LeaderboardScope

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class TabLeaderboardFragmentModule {

    @LeaderboardScope
    @Provides
    @Named("leaderboardFragment")
    fun provideLifeCycle(fragment: TabLeaderboardFragment): Lifecycle {
        return fragment.lifecycle
    }

    @LeaderboardScope
    @Provides
    fun provideLeaderboardFragmentPresenter(presenter: LeaderboardPresenter): LeaderboardContract.Presenter {
        return presenter
    }
}
