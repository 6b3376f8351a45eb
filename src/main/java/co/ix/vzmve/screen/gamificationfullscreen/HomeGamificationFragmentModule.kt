/*
 * Dagger bindings for HomeGamificationFragment's graph. Every @Provides method here is annotated
 * with HomeGamificationScope, so each object is built once per component of that scope and shared
 * within it. The module supplies the fragment's lifecycle under a name, exposes the presenter as
 * the contract type, and builds the pager adapter, the full-screen LiveLike facade and the
 * event-state data provider. The included NestedScreensModule declares injectors for the child
 * fragments. Dagger generates these as subcomponents of the component that installs this module,
 * so those fragments can also receive the shared objects.
 */
package co.ix.vzmve.screen.gamificationfullscreen

import androidx.lifecycle.Lifecycle

import co.ix.vzmve.dataprovider.EventStateLiveDataProvider
import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService
import co.ix.vzmve.realtimemessaging.facade.FullScreenLiveLikeFacade
import co.ix.vzmve.repository.EventStateRepository
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.repository.LiveLikeVzRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment
import co.ix.vzmve.screen.badgedetails.BadgeDetailsModule
import co.ix.vzmve.screen.badgedetails.BadgeDetailsScope
import co.ix.vzmve.screen.badges.BadgesFragment
import co.ix.vzmve.screen.badges.BadgesFsModule
import co.ix.vzmve.screen.badges.BadgesScope
import co.ix.vzmve.screen.coins.CoinsFragment
import co.ix.vzmve.screen.coins.CoinsFsFragmentModule
import co.ix.vzmve.screen.coins.CoinsScope
import co.ix.vzmve.screen.gamificationfullscreen.tableaderboard.TabLeaderboardFragment
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragment
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragmentModule
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionScope
import co.ix.vzmve.screen.leaderboard.LeaderboardFragmentModule
import co.ix.vzmve.screen.leaderboard.LeaderboardScope
import co.ix.vzmve.screen.prediction.PredictionFragment
import co.ix.vzmve.screen.prediction.PredictionFsFragmentModule
import co.ix.vzmve.screen.prediction.PredictionScope
import co.ix.vzmve.settings.AppSettings

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Named

@Module(includes = [HomeGamificationFragmentModule.NestedScreensModule::class])
class HomeGamificationFragmentModule {
    @Provides
    @HomeGamificationScope
    @Named("fragment")
    fun provideLifeCycle(fragment: HomeGamificationFragment): Lifecycle {
        return fragment.lifecycle
    }

    /**
     * Dagger has to be able to build HomeGamificationFragmentPresenter itself; this method only
     * binds it to the contract type, one instance per scope.
     */
    @Provides
    @HomeGamificationScope
    fun provideGamificationFragmentPresenter(presenter: HomeGamificationFragmentPresenter):
            HomeGamificationFragmentContract.Presenter = presenter

    /**
     * All six dependencies go straight into the constructor; because of the scope, every requester
     * in this component or its subcomponents receives the same facade.
     */
    @Provides
    @HomeGamificationScope
    fun provideLiveLikeFacade(
        bootstrapProvider: BootstrapProvider,
        appSettings: AppSettings,
        liveLikeRepository: LiveLikeRepository,
        liveLikeVzRepository: LiveLikeVzRepository,
        liveLikeWidgetMessagingService: LiveLikeWidgetMessagingService,
        gamificationDbRepository: GamificationDbRepository
    ): FullScreenLiveLikeFacade = FullScreenLiveLikeFacade(
        bootstrapProvider,
        appSettings,
        liveLikeRepository,
        liveLikeVzRepository,
        liveLikeWidgetMessagingService,
        gamificationDbRepository
    )

    @Provides
    @HomeGamificationScope
    fun provideGamificationFragmentStateAdapter(fragment: HomeGamificationFragment) =
        HomeGamificationFragmentStateAdapter(fragment)

    /**
     * One provider per scope, so everything in this graph that injects it observes the same
     * instance.
     */
    @Provides
    @HomeGamificationScope
    fun provideEventStateLiveDataProvider(
        appSettings: AppSettings,
        bootstrapProvider: BootstrapProvider,
        eventStateRepository: EventStateRepository
    ): EventStateLiveDataProvider =
        EventStateLiveDataProvider(appSettings, bootstrapProvider, eventStateRepository)

    @Module
    abstract class NestedScreensModule {
        @BadgeDetailsScope
        @ContributesAndroidInjector(modules = [BadgeDetailsModule::class])
        abstract fun badgeDetails(): BadgeDetailsFragment

        @BadgesScope
        @ContributesAndroidInjector(modules = [BadgesFsModule::class])
        abstract fun badges(): BadgesFragment

        @CoinsScope
        @ContributesAndroidInjector(modules = [CoinsFsFragmentModule::class])
        abstract fun coins(): CoinsFragment

        @PredictionScope
        @ContributesAndroidInjector(modules = [PredictionFsFragmentModule::class])
        abstract fun prediction(): PredictionFragment

        // The leaderboard tab uses LeaderboardFragmentModule and LeaderboardScope, not
        // tab-specific ones.
        @LeaderboardScope
        @ContributesAndroidInjector(modules = [LeaderboardFragmentModule::class])
        abstract fun tabLeaderboard(): TabLeaderboardFragment

        // The prediction tab has its own scope and module, separate from PredictionFragment, which
        // is opened in the child container.
        @TabPredictionScope
        @ContributesAndroidInjector(modules = [TabPredictionFragmentModule::class])
        abstract fun tabPrediction(): TabPredictionFragment
    }
}
