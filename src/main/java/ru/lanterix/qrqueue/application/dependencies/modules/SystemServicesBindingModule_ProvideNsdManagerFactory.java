/*
 * Supplies Android's NsdManager, the network service discovery service, to Dagger. get() resolves
 * a Context from the provider and hands it to the module's provideNsdManager through the static
 * helper, which rejects a null result. Nothing is cached here, so every get() asks the module
 * again.
 */
package ru.lanterix.qrqueue.application.dependencies.modules;

import android.content.Context;
import android.net.nsd.NsdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SystemServicesBindingModule_ProvideNsdManagerFactory implements Factory<NsdManager> {
  private final SystemServicesBindingModule module;

  private final Provider<Context> contextProvider;

  public SystemServicesBindingModule_ProvideNsdManagerFactory(SystemServicesBindingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NsdManager get() {
    return provideNsdManager(module, contextProvider.get());
  }

  public static SystemServicesBindingModule_ProvideNsdManagerFactory create(
      SystemServicesBindingModule module, Provider<Context> contextProvider) {
    return new SystemServicesBindingModule_ProvideNsdManagerFactory(module, contextProvider);
  }

  public static NsdManager provideNsdManager(SystemServicesBindingModule instance, Context context) {
    // A null from the module method becomes an exception here, so callers of get() never receive a
    // null NsdManager.
    return Preconditions.checkNotNullFromProvides(instance.provideNsdManager(context));
  }
}
