/*
 * Dagger factory for DiscoveryRegistrationService, which needs the platform NsdManager and a
 * TerminalIdentifierService. get() resolves both providers and passes them to the constructor
 * through newInstance. create() only wraps the providers, and nothing is resolved until get() is
 * called.
 */
package ru.lanterix.qrqueue.core.services.discovery;

import android.net.nsd.NsdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.lanterix.qrqueue.core.services.utils.TerminalIdentifierService;

public final class DiscoveryRegistrationService_Factory implements Factory<DiscoveryRegistrationService> {
  private final Provider<NsdManager> nsdManagerProvider;

  private final Provider<TerminalIdentifierService> terminalIdentifierServiceProvider;

  public DiscoveryRegistrationService_Factory(Provider<NsdManager> nsdManagerProvider,
      Provider<TerminalIdentifierService> terminalIdentifierServiceProvider) {
    this.nsdManagerProvider = nsdManagerProvider;
    this.terminalIdentifierServiceProvider = terminalIdentifierServiceProvider;
  }

  @Override
  public DiscoveryRegistrationService get() {
    // Java evaluates arguments left to right, so the NsdManager is resolved before the identifier
    // service on each call, and each call builds a new instance.
    return newInstance(nsdManagerProvider.get(), terminalIdentifierServiceProvider.get());
  }

  public static DiscoveryRegistrationService_Factory create(
      Provider<NsdManager> nsdManagerProvider,
      Provider<TerminalIdentifierService> terminalIdentifierServiceProvider) {
    return new DiscoveryRegistrationService_Factory(nsdManagerProvider, terminalIdentifierServiceProvider);
  }

  public static DiscoveryRegistrationService newInstance(NsdManager nsdManager,
      TerminalIdentifierService terminalIdentifierService) {
    return new DiscoveryRegistrationService(nsdManager, terminalIdentifierService);
  }
}
