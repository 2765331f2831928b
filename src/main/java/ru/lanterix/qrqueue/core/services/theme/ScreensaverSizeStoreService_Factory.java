/*
 * Builds ScreensaverSizeStoreService for the object graph. get() pulls a Context from its provider
 * and passes it to newInstance, which calls the constructor. Each get() returns a new object, so
 * the stored width and height are shared only through one scoped instance.
 */
package ru.lanterix.qrqueue.core.services.theme;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreensaverSizeStoreService_Factory implements Factory<ScreensaverSizeStoreService> {
  private final Provider<Context> contextProvider;

  public ScreensaverSizeStoreService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreensaverSizeStoreService get() {
    return newInstance(contextProvider.get());
  }

  public static ScreensaverSizeStoreService_Factory create(Provider<Context> contextProvider) {
    return new ScreensaverSizeStoreService_Factory(contextProvider);
  }

  public static ScreensaverSizeStoreService newInstance(Context context) {
    return new ScreensaverSizeStoreService(context);
  }
}
