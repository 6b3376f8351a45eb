/*
 * Wires the videos screen's object graph for Dagger inside VideosScope. It binds
 * VideosFragmentPresenter as the presenter contract, exposes the fragment's lifecycle, and builds
 * the list adapters, the adapter delegates manager and the LiveLike facade from injected settings
 * and repositories. Click and switch callbacks are method references to that one scoped presenter,
 * so input from every list reaches the same object. The highlights and menu adapters share one
 * scoped delegates manager, and a subclass can add to its delegate set through an overridable
 * hook. An included nested module adds child injectors for five fragments hosted in this screen.
 */
package co.ix.vzmve.screen.videos.phenix

import android.content.res.Resources

import androidx.lifecycle.Lifecycle

import co.ix.vzmve.R
import co.ix.vzmve.delegate.SimpleAdapterDelegate
import co.ix.vzmve.delegate.StubDelegate
import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService
import co.ix.vzmve.realtimemessaging.facade.NonFullScreenLiveLikeFacade
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.repository.LiveLikeVzRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment
import co.ix.vzmve.screen.badgedetails.BadgeDetailsModule
import co.ix.vzmve.screen.badgedetails.BadgeDetailsScope
import co.ix.vzmve.screen.badges.BadgesFragment
import co.ix.vzmve.screen.badges.BadgesModule
import co.ix.vzmve.screen.badges.BadgesScope
import co.ix.vzmve.screen.badges.adapter.BadgesAchievedDelegate
import co.ix.vzmve.screen.badges.adapter.BadgesAvailableDelegate
import co.ix.vzmve.screen.badges.adapter.BadgesHeaderDelegate
import co.ix.vzmve.screen.coins.CoinsFragment
import co.ix.vzmve.screen.coins.CoinsFragmentModule
import co.ix.vzmve.screen.coins.CoinsScope
import co.ix.vzmve.screen.coins.adapter.CoinsDelegate
import co.ix.vzmve.screen.leaderboard.LeaderboardFragment
import co.ix.vzmve.screen.leaderboard.LeaderboardFragmentModule
import co.ix.vzmve.screen.leaderboard.LeaderboardScope
import co.ix.vzmve.screen.prediction.PredictionFragment
import co.ix.vzmve.screen.prediction.PredictionFragmentModule
import co.ix.vzmve.screen.prediction.PredictionScope
import co.ix.vzmve.screen.prediction.adapter.PredictionDelegate
import co.ix.vzmve.screen.prediction.adapter.PredictionHeaderDelegate
import co.ix.vzmve.screen.prediction.adapter.PredictionTitleDelegate
import co.ix.vzmve.screen.videos.VideosScope
import co.ix.vzmve.screen.videos.highlight.adapter.HighlightsDiffUtilsDelegatesAdapter
import co.ix.vzmve.screen.videos.highlight.delegate.HighlightDelegate
import co.ix.vzmve.screen.videos.menu.adapter.MenuItemDelegate
import co.ix.vzmve.screen.videos.menu.adapter.MenuItemDiffUtilsDelegatesAdapter
import co.ix.vzmve.settings.AppSettings

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager
import com.jalnenix.common.data.adapter.delegate.DefaultDelegatesManager

import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector

import javax.inject.Named

/**
 * Including NestedScreensModule makes the child fragment injectors part of whatever component
 * installs this module.
 */
@Module(includes = arrayOf(BaseVideosFragmentModule.NestedScreensModule::class))
@Suppress("UNUSED")
abstract class BaseVideosFragmentModule {

    @Provides
    @VideosScope
    @Named("fragment")
    fun provideLifeCycle(fragment: VideosFragment): Lifecycle = fragment.lifecycle

    /**
     * Dependents ask for the contract type but get the scoped VideosFragmentPresenter, so every
     * provider below that takes the contract calls the same instance.
     */
    @Provides
    @VideosScope
    fun provideVideosFragmentPresenter(presenter: VideosFragmentPresenter):
            VideosFragmentContract.Presenter = presenter

    /**
     * Video taps are forwarded to presenter::onClickVideo, so the adapter holds no click logic of
     * its own.
     */
    @Provides
    @VideosScope
    fun provideVideosAdapter(presenter: VideosFragmentContract.Presenter, appSettings: AppSettings, resources: Resources,
                             bootstrapProvider: BootstrapProvider): VideosAdapter =
            VideosAdapter(onItemClickListener = presenter::onClickVideo, appSettings = appSettings, resources = resources,
                    bootstrapProvider = bootstrapProvider)

    @Provides
    @VideosScope
    fun provideListAdapter(adapterDelegatesManager: AdapterDelegatesManager): HighlightsDiffUtilsDelegatesAdapter =
            HighlightsDiffUtilsDelegatesAdapter(adapterDelegatesManager)

    @Provides
    @VideosScope
    fun provideMenuAdapter(adapterDelegatesManager: AdapterDelegatesManager): MenuItemDiffUtilsDelegatesAdapter =
            MenuItemDiffUtilsDelegatesAdapter(adapterDelegatesManager)

    /**
     * Built once per VideosScope, with delegates added in a fixed order: the highlight, menu,
     * badges, coins and prediction delegates first, then app-specific ones, then the stub.
     */
    @Provides
    @VideosScope
    fun provideAdapterDelegatesManager(resources: Resources,
                                       presenter: VideosFragmentContract.Presenter): AdapterDelegatesManager =
            DefaultDelegatesManager().also { adapterDelegatesManager ->
                adapterDelegatesManager.addDelegate(
                        HighlightDelegate(resources, onItemClickListener = presenter::onTapHighlight))

                adapterDelegatesManager.addDelegate(
                        MenuItemDelegate(onItemClickListener = presenter::onTapExpandableMenuItem,
                                onMenuSwitchCompatListener = presenter::expandableMenuSwitchCompatListener))

                // The badges title row needs only a layout, so a layout-only SimpleAdapterDelegate
                // serves it.
                adapterDelegatesManager.addDelegate(
                        SimpleAdapterDelegate(layoutRes = R.layout.delegate_badges_title))
                adapterDelegatesManager.addDelegate(BadgesHeaderDelegate())
                adapterDelegatesManager.addDelegate(BadgesAchievedDelegate())
                adapterDelegatesManager.addDelegate(BadgesAvailableDelegate())

                adapterDelegatesManager.addDelegate(CoinsDelegate())

                adapterDelegatesManager.addDelegate(PredictionDelegate())
                adapterDelegatesManager.addDelegate(PredictionHeaderDelegate())
                adapterDelegatesManager.addDelegate(PredictionTitleDelegate())

                // Runs before the stub is added, so delegates registered by an override land ahead
                // of it and the stub keeps its last position.
                applyAppSpecificAdapterDelegatesConfig(adapterDelegatesManager, presenter)

                // This should always be the last delegate added
                adapterDelegatesManager.addDelegate(StubDelegate())
            }

    /**
     * Assembles the non-full-screen LiveLike facade from bootstrap data, settings, both LiveLike
     * repositories, the widget messaging service and the gamification store, one instance per
     * VideosScope.
     */
    @Provides
    @VideosScope
    fun provideLiveLikeFacade(bootstrapProvider: BootstrapProvider, appSettings: AppSettings,
                              liveLikeRepository: LiveLikeRepository,
                              liveLikeVzRepository: LiveLikeVzRepository,
                              liveLikeWidgetMessagingService: LiveLikeWidgetMessagingService,
                              gamificationDbRepository: GamificationDbRepository): NonFullScreenLiveLikeFacade =
            NonFullScreenLiveLikeFacade(bootstrapProvider = bootstrapProvider, appSettings = appSettings,
                    liveLikeRepository = liveLikeRepository, liveLikeVzRepository = liveLikeVzRepository,
                    liveLikeWidgetMessagingService = liveLikeWidgetMessagingService,
                    gamificationDbRepository = gamificationDbRepository)

    /**
     * Does nothing by default; a subclass overrides it to register extra delegates on the shared
     * manager and can use the presenter for their callbacks.
     */
    open fun applyAppSpecificAdapterDelegatesConfig(adapterDelegatesManager: AdapterDelegatesManager,
                                                    presenter: VideosFragmentContract.Presenter) {
    }

    /**
     * Each method generates a child injector for one fragment, pairing it with its own module and
     * scope annotation.
     */
    @Module
    abstract class NestedScreensModule {
        /**
         * As subcomponents, these child injectors can also use the videos-scoped bindings above,
         * such as the presenter, adapters and repositories.
         */
        @ContributesAndroidInjector(
                modules = arrayOf(BadgesModule::class))
        @BadgesScope
        abstract fun badges(): BadgesFragment

        @ContributesAndroidInjector(
                modules = arrayOf(BadgeDetailsModule::class))
        @BadgeDetailsScope
        abstract fun badgeDetails(): BadgeDetailsFragment

        @ContributesAndroidInjector(modules = arrayOf(CoinsFragmentModule::class))
        @CoinsScope
        abstract fun coins(): CoinsFragment

        @ContributesAndroidInjector(modules = arrayOf(LeaderboardFragmentModule::class))
        @LeaderboardScope
        abstract fun leaderboardFragment(): LeaderboardFragment

        @ContributesAndroidInjector(modules = arrayOf(PredictionFragmentModule::class))
        @PredictionScope
        abstract fun prediction(): PredictionFragment
    }
}
