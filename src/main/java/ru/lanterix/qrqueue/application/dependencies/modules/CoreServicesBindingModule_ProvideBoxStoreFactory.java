/*
 * Supplies the BoxStore object-store handle to Dagger. get() takes a Context from the injected
 * provider and passes it with the module to the static provideBoxStore, which calls the module
 * method and rejects a null result. The class holds no result of its own, so each get() call runs
 * the module method again.
 */
package ru.lanterix.qrqueue.application.dependencies.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.objectbox.BoxStore;

import javax.inject.Provider;

public final class CoreServicesBindingModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  private final CoreServicesBindingModule module;

  private final Provider<Context> contextProvider;

  public CoreServicesBindingModule_ProvideBoxStoreFactory(CoreServicesBindingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    return provideBoxStore(module, contextProvider.get());
  }

  public static CoreServicesBindingModule_ProvideBoxStoreFactory create(
      CoreServicesBindingModule module, Provider<Context> contextProvider) {
    return new CoreServicesBindingModule_ProvideBoxStoreFactory(module, contextProvider);
  }

  public static BoxStore provideBoxStore(CoreServicesBindingModule instance, Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so a failed store setup
    // shows up here, not later at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideBoxStore(context));
  }
}
