/*
 * Creates TerminalIdentifierService from a Context and a SharedPreferences taken from two
 * providers. get() and newInstance reach the same constructor; newInstance lets a caller that
 * already holds both values build the service without providers.
 */
package ru.lanterix.qrqueue.core.services.utils;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Both providers are resolved again on every get, in constructor argument order.
 */
public final class TerminalIdentifierService_Factory implements Factory<TerminalIdentifierService> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TerminalIdentifierService_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TerminalIdentifierService get() {
    return newInstance(contextProvider.get(), sharedPreferencesProvider.get());
  }

  public static TerminalIdentifierService_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TerminalIdentifierService_Factory(contextProvider, sharedPreferencesProvider);
  }

  public static TerminalIdentifierService newInstance(Context context,
      SharedPreferences sharedPreferences) {
    // Neither argument is checked for null here; both go straight to the constructor.
    return new TerminalIdentifierService(context, sharedPreferences);
  }
}
