/*
 * Dagger factory for HTTPServerService, which needs five collaborators: a Context, the
 * DatabaseManager, the FilesManager, the TerminalIdentifierService and the
 * ScreensaverSizeStoreService. create() stores one provider for each. get() resolves all five and
 * hands them to newInstance, which calls the constructor with them in the same order. This factory
 * creates none of the collaborators itself, so how many instances exist depends on the providers
 * passed in.
 */
package ru.lanterix.qrqueue.core.services.http_server;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.lanterix.qrqueue.core.database.manager.DatabaseManager;
import ru.lanterix.qrqueue.core.services.files.FilesManager;
import ru.lanterix.qrqueue.core.services.theme.ScreensaverSizeStoreService;
import ru.lanterix.qrqueue.core.services.utils.TerminalIdentifierService;

public final class HTTPServerService_Factory implements Factory<HTTPServerService> {
  /**
   * Each field keeps the provider unresolved, so no collaborator is fetched when the factory is
   * constructed.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<FilesManager> filesManagerProvider;

  private final Provider<TerminalIdentifierService> terminalIdentifierServiceProvider;

  private final Provider<ScreensaverSizeStoreService> screensaverSizeStoreServiceProvider;

  public HTTPServerService_Factory(Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<TerminalIdentifierService> terminalIdentifierServiceProvider,
      Provider<ScreensaverSizeStoreService> screensaverSizeStoreServiceProvider) {
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.filesManagerProvider = filesManagerProvider;
    this.terminalIdentifierServiceProvider = terminalIdentifierServiceProvider;
    this.screensaverSizeStoreServiceProvider = screensaverSizeStoreServiceProvider;
  }

  @Override
  public HTTPServerService get() {
    // The providers are called left to right, Context first and ScreensaverSizeStoreService last,
    // and each call builds a new server service.
    return newInstance(contextProvider.get(), databaseManagerProvider.get(), filesManagerProvider.get(), terminalIdentifierServiceProvider.get(), screensaverSizeStoreServiceProvider.get());
  }

  /**
   * The provider parameters follow the same order as the constructor parameters.
   */
  public static HTTPServerService_Factory create(Provider<Context> contextProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<FilesManager> filesManagerProvider,
      Provider<TerminalIdentifierService> terminalIdentifierServiceProvider,
      Provider<ScreensaverSizeStoreService> screensaverSizeStoreServiceProvider) {
    return new HTTPServerService_Factory(contextProvider, databaseManagerProvider, filesManagerProvider, terminalIdentifierServiceProvider, screensaverSizeStoreServiceProvider);
  }

  /**
   * The argument order must match the HTTPServerService constructor; two adjacent parameters share
   * a type only if their declared types match, so a swap here would not compile.
   */
  public static HTTPServerService newInstance(Context context, DatabaseManager databaseManager,
      FilesManager filesManager, TerminalIdentifierService terminalIdentifierService,
      ScreensaverSizeStoreService screensaverSizeStoreService) {
    return new HTTPServerService(context, databaseManager, filesManager, terminalIdentifierService, screensaverSizeStoreService);
  }
}
