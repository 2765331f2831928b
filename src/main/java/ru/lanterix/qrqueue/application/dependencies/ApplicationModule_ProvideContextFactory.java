/*
 * Supplies the object graph's Context by asking ApplicationModule to turn an Application into a
 * Context. get() fetches the Application from its provider on every call and hands it to the
 * static provideContext, which also serves callers that already hold both values.
 */
package ru.lanterix.qrqueue.application.dependencies;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Turns the Application binding into the Context binding; nothing here caches the result.
 */
public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideContextFactory(ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, applicationProvider.get());
  }

  public static ApplicationModule_ProvideContextFactory create(ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context provideContext(ApplicationModule instance, Application application) {
    // A null returned by ApplicationModule.provideContext makes this throw, so no null Context
    // ever reaches an injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(application));
  }
}
