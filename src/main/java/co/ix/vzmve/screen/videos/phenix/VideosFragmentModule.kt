/*
 * Dagger module for the video screen that extends the shared base module with race-specific
 * bindings. It supplies the data providers for highlights, event state, streams, lap-by-lap and
 * race data, and exposes the race widget presenter under its contract type. It also builds the
 * lap-by-lap list adapter and an image parser. Its override of the base hook registers the
 * lap-by-lap row delegate, so taps on those rows reach the screen presenter.
 */
package co.ix.vzmve.screen.videos.phenix

import android.content.res.Resources
import co.ix.vzmve.dataprovider.EventStateLiveDataProvider
import co.ix.vzmve.dataprovider.HighlightLiveDataProvider
import co.ix.vzmve.dataprovider.LapByLapDataProvider
import co.ix.vzmve.dataprovider.PhenixStreamsDataProvider
import co.ix.vzmve.dataprovider.RaceDataProvider
import co.ix.vzmve.repository.ChannelExpressRepository
import co.ix.vzmve.repository.EventStateRepository
import co.ix.vzmve.repository.HighlightsRepository
import co.ix.vzmve.repository.LapByLapRepository
import co.ix.vzmve.repository.PhenixTokenRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.videos.VideosScope
import co.ix.vzmve.screen.videos.lapbylap.adapter.LapByLapDiffUtilsDelegatesAdapter
import co.ix.vzmve.screen.videos.lapbylap.delegate.LapByLapDelegate
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetContract
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetPresenter
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.util.VectorImageParser
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager
import dagger.Module
import dagger.Provides

@Module
class VideosFragmentModule : BaseVideosFragmentModule() {

    /**
     * Scoped to VideosScope, so a component of that scope reuses one instance rather than creating
     * a new one per injection.
     */
    @VideosScope
    @Provides
    fun provideHighlightsLiveDataProvider(
        appSettings: AppSettings,
        bootstrapProvider: BootstrapProvider,
        highlightsRepository: HighlightsRepository): HighlightLiveDataProvider {
        return HighlightLiveDataProvider(appSettings, bootstrapProvider, highlightsRepository)
    }

    @VideosScope
    @Provides
    fun provideEventStateLiveDataProvider(
            appSettings: AppSettings,
            bootstrapProvider: BootstrapProvider,
            eventStateRepository: EventStateRepository): EventStateLiveDataProvider {
        return EventStateLiveDataProvider(appSettings, bootstrapProvider, eventStateRepository)
    }

    @VideosScope
    @Provides
    fun provideStreamsDataProvider(
        appSettings: AppSettings,
        phenixTokenRepository: PhenixTokenRepository,
        channelExpressRepository: ChannelExpressRepository
    ): PhenixStreamsDataProvider {
        // Named arguments keep each dependency matched to its parameter, even though the order
        // here differs from this method's parameter list.
        return PhenixStreamsDataProvider(
            appSettings = appSettings,
            channelExpressRepository = channelExpressRepository,
            phenixTokenRepository = phenixTokenRepository
        )
    }

    @VideosScope
    @Provides
    fun provideLapByLapDataProvider(
        appSettings: AppSettings,
        bootstrapProvider: BootstrapProvider,
        lapByLapRepository: LapByLapRepository
    ): LapByLapDataProvider {
        return LapByLapDataProvider(appSettings, bootstrapProvider, lapByLapRepository)
    }

    /**
     * Has no dependencies, but it is still scoped so that all consumers within the scope share the
     * same race data.
     */
    @VideosScope
    @Provides
    fun provideRaceDataProvider(): RaceDataProvider {
        return RaceDataProvider()
    }

    /**
     * Exposes the concrete presenter from the graph under its contract interface, so injection
     * sites depend only on the contract.
     */
    @VideosScope
    @Provides
    fun provideRaceWidgetPresenter(presenter: RaceWidgetPresenter): RaceWidgetContract.Presenter<RaceWidgetContract.View> {
        return presenter
    }

    /**
     * Not a provider but a hook from the base module: each tapped lap-by-lap row is forwarded to
     * presenter.onTapLapByLapItem.
     */
    override fun applyAppSpecificAdapterDelegatesConfig(
        adapterDelegatesManager: AdapterDelegatesManager,
        presenter: VideosFragmentContract.Presenter) {
        adapterDelegatesManager.addDelegate(LapByLapDelegate { presenter.onTapLapByLapItem(it) })
    }

    /**
     * The adapter is built over the injected delegates manager, so it renders items through
     * whichever delegates are registered on that manager.
     */
    @VideosScope
    @Provides
    fun provideLapByLapListAdapter(adapterDelegatesManager: AdapterDelegatesManager) =
            LapByLapDiffUtilsDelegatesAdapter(adapterDelegatesManager)

    /**
     * Builds the parser from the injected Resources, one instance per scope.
     */
    @Provides
    @VideosScope
    fun provideVectorParser(resources: Resources) = VectorImageParser(resources)
}
