/*
 * Dagger factory for SettingsDBEntityFactory, built from an Android Context.
 */
package ru.lanterix.qrqueue.core.services.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsDBEntityFactory_Factory implements Factory<SettingsDBEntityFactory> {
  private final Provider<Context> contextProvider;

  public SettingsDBEntityFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsDBEntityFactory get() {
    // The Context is fetched from its provider on each call, and each call builds a new factory.
    return newInstance(contextProvider.get());
  }

  public static SettingsDBEntityFactory_Factory create(Provider<Context> contextProvider) {
    return new SettingsDBEntityFactory_Factory(contextProvider);
  }

  /**
   * Takes a ready Context, not a provider.
   */
  public static SettingsDBEntityFactory newInstance(Context context) {
    return new SettingsDBEntityFactory(context);
  }
}
