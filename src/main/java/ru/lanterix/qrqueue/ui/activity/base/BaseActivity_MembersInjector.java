/*
 * Fills the dependency fields of a BaseActivity. injectMembers asks each of its two providers for
 * a value and assigns it. It sets the Android injector held by the DaggerAppCompatActivity
 * superclass first, then the lifecycle service field. Each call asks the providers again, so
 * whether activities share one service depends on how those providers are scoped.
 */
package ru.lanterix.qrqueue.ui.activity.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

import ru.lanterix.qrqueue.core.services.lifecycle.ApplicationLifecycleService;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ApplicationLifecycleService> applicationLifecycleServiceProvider;

  public BaseActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationLifecycleService> applicationLifecycleServiceProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationLifecycleServiceProvider = applicationLifecycleServiceProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ApplicationLifecycleService> applicationLifecycleServiceProvider) {
    return new BaseActivity_MembersInjector(androidInjectorProvider, applicationLifecycleServiceProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The superclass's injector is set before this class's field; both values come from fresh
    // provider calls made here.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApplicationLifecycleService(instance, applicationLifecycleServiceProvider.get());
  }

  /**
   * Takes a ready service rather than a provider, so it can set this one field on its own without
   * going through injectMembers.
   */
  public static void injectApplicationLifecycleService(BaseActivity instance,
      ApplicationLifecycleService applicationLifecycleService) {
    // A direct field write, so the field must stay visible to this package.
    instance.applicationLifecycleService = applicationLifecycleService;
  }
}
