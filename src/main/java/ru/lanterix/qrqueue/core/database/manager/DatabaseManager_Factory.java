/*
 * Dagger factory for DatabaseManager: it holds providers for the BoxStore and the
 * SettingsDBEntityFactory and passes both to the constructor.
 */
package ru.lanterix.qrqueue.core.database.manager;

import dagger.internal.Factory;

import io.objectbox.BoxStore;

import javax.inject.Provider;

import ru.lanterix.qrqueue.core.services.factory.SettingsDBEntityFactory;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  private final Provider<BoxStore> boxStoreProvider;

  private final Provider<SettingsDBEntityFactory> settingsDBEntityFactoryProvider;

  public DatabaseManager_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<SettingsDBEntityFactory> settingsDBEntityFactoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.settingsDBEntityFactoryProvider = settingsDBEntityFactoryProvider;
  }

  @Override
  public DatabaseManager get() {
    // Each call asks both providers again, BoxStore first, and builds a new DatabaseManager.
    return newInstance(boxStoreProvider.get(), settingsDBEntityFactoryProvider.get());
  }

  public static DatabaseManager_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<SettingsDBEntityFactory> settingsDBEntityFactoryProvider) {
    return new DatabaseManager_Factory(boxStoreProvider, settingsDBEntityFactoryProvider);
  }

  /**
   * Builds the manager straight from ready instances, without any provider.
   */
  public static DatabaseManager newInstance(BoxStore boxStore,
      SettingsDBEntityFactory settingsDBEntityFactory) {
    return new DatabaseManager(boxStore, settingsDBEntityFactory);
  }
}
