/*
 * Builds NonParametersViewModelFactory for Dagger. get() resolves the map of ViewModel classes to
 * their providers, then passes that map to the constructor through newInstance. This yields a new
 * factory on each call.
 */
package ru.lanterix.qrqueue.application.dependencies.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class NonParametersViewModelFactory_Factory implements Factory<NonParametersViewModelFactory> {
  /**
   * Each value in the map is a Provider, so the map holds ViewModel creators, not ViewModel
   * instances.
   */
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public NonParametersViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public NonParametersViewModelFactory get() {
    return newInstance(creatorsProvider.get());
  }

  public static NonParametersViewModelFactory_Factory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new NonParametersViewModelFactory_Factory(creatorsProvider);
  }

  public static NonParametersViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return new NonParametersViewModelFactory(creators);
  }
}
