/*
 * Dagger factory for ApplicationConfigureService, whose constructor takes no arguments.
 */
package ru.lanterix.qrqueue.core.services.configure;

import dagger.internal.Factory;

public final class ApplicationConfigureService_Factory implements Factory<ApplicationConfigureService> {
  @Override
  public ApplicationConfigureService get() {
    return newInstance();
  }

  public static ApplicationConfigureService_Factory create() {
    // Every caller gets the same factory, because it holds no state.
    return InstanceHolder.INSTANCE;
  }

  public static ApplicationConfigureService newInstance() {
    return new ApplicationConfigureService();
  }

  /**
   * Java builds the holder's instance on the first call to create().
   */
  private static final class InstanceHolder {
    private static final ApplicationConfigureService_Factory INSTANCE = new ApplicationConfigureService_Factory();
  }
}
