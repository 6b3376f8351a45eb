/*
 * Builds RaceWidgetPresenter from five dependencies: a Context, Resources, a RaceDataProvider,
 * AppSettings and a VectorImageParser. Each is held as a provider and resolved only when get()
 * runs. The static create() and newInstance() let callers build either the factory or the
 * presenter itself without going through get().
 */
package co.ix.vzmve.screen.videos.racewidget;

import android.content.Context;
import android.content.res.Resources;

import co.ix.vzmve.dataprovider.RaceDataProvider;
import co.ix.vzmve.settings.AppSettings;
import co.ix.vzmve.util.VectorImageParser;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RaceWidgetPresenter straight through its constructor. Each get() creates a new presenter.
 */
public final class RaceWidgetPresenter_Factory implements Factory<RaceWidgetPresenter> {
  /**
   * Fields hold providers, not values, so building the factory resolves nothing, and each
   * dependency is fetched again at every get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<RaceDataProvider> raceDataProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<VectorImageParser> vectorImageParserProvider;

  public RaceWidgetPresenter_Factory(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<RaceDataProvider> raceDataProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<VectorImageParser> vectorImageParserProvider) {
    this.contextProvider = contextProvider;
    this.resourcesProvider = resourcesProvider;
    this.raceDataProvider = raceDataProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.vectorImageParserProvider = vectorImageParserProvider;
  }

  @Override
  public RaceWidgetPresenter get() {
    // The five providers are read in parameter order, then the constructor runs. Each call returns
    // a new presenter even when the providers hand back shared instances.
    return newInstance(contextProvider.get(), resourcesProvider.get(), raceDataProvider.get(), appSettingsProvider.get(), vectorImageParserProvider.get());
  }

  public static RaceWidgetPresenter_Factory create(Provider<Context> contextProvider,
      Provider<Resources> resourcesProvider, Provider<RaceDataProvider> raceDataProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<VectorImageParser> vectorImageParserProvider) {
    return new RaceWidgetPresenter_Factory(contextProvider, resourcesProvider, raceDataProvider, appSettingsProvider, vectorImageParserProvider);
  }

  public static RaceWidgetPresenter newInstance(Context context, Resources resources,
      RaceDataProvider raceDataProvider, AppSettings appSettings,
      VectorImageParser vectorImageParser) {
    // The five parameter types all differ, so arguments passed in the wrong order fail to compile
    // and cannot be silently mixed up.
    return new RaceWidgetPresenter(context, resources, raceDataProvider, appSettings, vectorImageParser);
  }
}
