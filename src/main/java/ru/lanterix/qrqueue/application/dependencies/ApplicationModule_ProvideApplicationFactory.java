/*
 * Supplies the Application binding by passing a MainApplication from its provider to
 * ApplicationModule.provideApplication. get is unscoped, so each call fetches the MainApplication
 * and runs the module method again.
 */
package ru.lanterix.qrqueue.application.dependencies;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.lanterix.qrqueue.application.MainApplication;

public final class ApplicationModule_ProvideApplicationFactory implements Factory<Application> {
  private final ApplicationModule module;

  private final Provider<MainApplication> applicationProvider;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module,
      Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, applicationProvider.get());
  }

  /**
   * The static create and provideApplication let a component either hold this factory as a
   * Provider or call the module method directly without one.
   */
  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module,
      Provider<MainApplication> applicationProvider) {
    return new ApplicationModule_ProvideApplicationFactory(module, applicationProvider);
  }

  public static Application provideApplication(ApplicationModule instance,
      MainApplication application) {
    // checkNotNullFromProvides throws if the module returns null, so a null never reaches a
    // consumer of Application.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(application));
  }
}
