/*
 * Fills MainApplication's injected members from two providers: injectMembers asks each provider
 * for a value on every call and assigns the Android injector first, then the configure service.
 * The static setter lets a component assign the same field directly with a value it already holds,
 * as DaggerApplicationComponent does.
 */
package ru.lanterix.qrqueue.application;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import ru.lanterix.qrqueue.core.services.configure.ApplicationConfigureService;

public final class MainApplication_MembersInjector implements MembersInjector<MainApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationConfigureService> applicationConfigureServiceProvider;

  public MainApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationConfigureService> applicationConfigureServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationConfigureServiceProvider = applicationConfigureServiceProvider;
  }

  /**
   * Only wraps the two providers; neither provider is called until injectMembers runs.
   */
  public static MembersInjector<MainApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationConfigureService> applicationConfigureServiceProvider) {
    return new MainApplication_MembersInjector(androidInjectorProvider, applicationConfigureServiceProvider);
  }

  @Override
  public void injectMembers(MainApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApplicationConfigureService(instance, applicationConfigureServiceProvider.get());
  }

  /**
   * Writes the field directly, so MainApplication must keep applicationConfigureService visible to
   * this package.
   */
  public static void injectApplicationConfigureService(MainApplication instance,
      ApplicationConfigureService applicationConfigureService) {
    instance.applicationConfigureService = applicationConfigureService;
  }
}
