/*
 * Builds MainFragmentViewModel objects from four providers: context, database manager, files
 * manager and screensaver-size store. The constructor and create only store the providers, and
 * nothing is resolved before get() runs. Each get() reads every provider and passes the results to
 * newInstance. newInstance calls the view model's constructor, so each get() returns a new view
 * model.
 */
package ru.lanterix.qrqueue.ui.fragment.main;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.lanterix.qrqueue.core.database.manager.DatabaseManager;
import ru.lanterix.qrqueue.core.services.files.FilesManager;
import ru.lanterix.qrqueue.core.services.theme.ScreensaverSizeStoreService;

public final class MainFragmentViewModel_Factory implements Factory<MainFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<ScreensaverSizeStoreService> screensaverSizeStoreServiceProvider;

  public MainFragmentViewModel_Factory(Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<ScreensaverSizeStoreService> screensaverSizeStoreServiceProvider) {
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.screensaverSizeStoreServiceProvider = screensaverSizeStoreServiceProvider;
  }

  @Override
  public MainFragmentViewModel get() {
    // Providers are read in constructor-argument order. If one of them throws, the exception
    // propagates and no view model is built.
    return newInstance(contextProvider.get(), databaseManagerProvider.get(), filesManagerProvider.get(), screensaverSizeStoreServiceProvider.get());
  }

  public static MainFragmentViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<ScreensaverSizeStoreService> screensaverSizeStoreServiceProvider) {
    return new MainFragmentViewModel_Factory(contextProvider, databaseManagerProvider, filesManagerProvider, screensaverSizeStoreServiceProvider);
  }

  /**
   * Takes ready values instead of providers, so code that already holds all four dependencies can
   * build the view model without wrapping them.
   */
  public static MainFragmentViewModel newInstance(Context context,
      DatabaseManager databaseManager, FilesManager filesManager,
      ScreensaverSizeStoreService screensaverSizeStoreService) {
    return new MainFragmentViewModel(context, databaseManager, filesManager, screensaverSizeStoreService);
  }
}
