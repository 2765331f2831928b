/*
 * Dagger factory for ApplicationLifecycleService, which holds the DiscoveryRegistrationService and
 * the HTTPServerService. Because those two come from providers, this factory depends on the
 * factories above being reachable through whatever supplies the providers.
 */
package ru.lanterix.qrqueue.core.services.lifecycle;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.lanterix.qrqueue.core.services.discovery.DiscoveryRegistrationService;
import ru.lanterix.qrqueue.core.services.http_server.HTTPServerService;

public final class ApplicationLifecycleService_Factory implements Factory<ApplicationLifecycleService> {
  /**
   * The providers are held rather than instances, so neither service is built until get() is
   * called.
   */
  private final Provider<DiscoveryRegistrationService> discoveryRegistrationServiceProvider;

  private final Provider<HTTPServerService> httpServerServiceProvider;

  public ApplicationLifecycleService_Factory(
      Provider<DiscoveryRegistrationService> discoveryRegistrationServiceProvider,
      Provider<HTTPServerService> httpServerServiceProvider) {
    this.discoveryRegistrationServiceProvider = discoveryRegistrationServiceProvider;
    this.httpServerServiceProvider = httpServerServiceProvider;
  }

  @Override
  public ApplicationLifecycleService get() {
    // The discovery service is resolved before the HTTP server service, by Java's left-to-right
    // evaluation of arguments.
    return newInstance(discoveryRegistrationServiceProvider.get(), httpServerServiceProvider.get());
  }

  public static ApplicationLifecycleService_Factory create(
      Provider<DiscoveryRegistrationService> discoveryRegistrationServiceProvider,
      Provider<HTTPServerService> httpServerServiceProvider) {
    return new ApplicationLifecycleService_Factory(discoveryRegistrationServiceProvider, httpServerServiceProvider);
  }

  /**
   * Takes both services already built.
   */
  public static ApplicationLifecycleService newInstance(
      DiscoveryRegistrationService discoveryRegistrationService,
      HTTPServerService httpServerService) {
    return new ApplicationLifecycleService(discoveryRegistrationService, httpServerService);
  }
}
