/*
 * Supplies SharedPreferences to the object graph. get() asks the Context provider for a Context on
 * each call and passes it, with the module, to the static provideSharedPreferences, which calls
 * SystemServicesBindingModule.provideSharedPreferences.
 */
package ru.lanterix.qrqueue.application.dependencies.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for SharedPreferences; the single instance is kept by the component's DoubleCheck,
 * not here.
 */
public final class SystemServicesBindingModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final SystemServicesBindingModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesBindingModule_ProvideSharedPreferencesFactory(
      SystemServicesBindingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SystemServicesBindingModule_ProvideSharedPreferencesFactory create(
      SystemServicesBindingModule module, Provider<Context> contextProvider) {
    return new SystemServicesBindingModule_ProvideSharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Callers that already hold a module and a Context can use this directly without providers; a
   * null result from the module is turned into an exception instead of being returned.
   */
  public static SharedPreferences provideSharedPreferences(SystemServicesBindingModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreferences(context));
  }
}
