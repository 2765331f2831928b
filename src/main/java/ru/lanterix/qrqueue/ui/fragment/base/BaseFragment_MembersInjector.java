/*
 * Fills the dependency fields of a BaseFragment with any view-binding type B. injectMembers asks
 * each of its two providers for a value and assigns it. It sets the Android injector through
 * DaggerFragment's own member injector first, then the view-model factory field. B only carries
 * BaseFragment's generic type through, and neither injected value depends on it.
 */
package ru.lanterix.qrqueue.ui.fragment.base;

import androidx.viewbinding.ViewBinding;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

import ru.lanterix.qrqueue.application.dependencies.viewmodel.NonParametersViewModelFactory;

public final class BaseFragment_MembersInjector<B extends ViewBinding> implements MembersInjector<BaseFragment<B>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NonParametersViewModelFactory> nonParametersViewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NonParametersViewModelFactory> nonParametersViewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.nonParametersViewModelFactoryProvider = nonParametersViewModelFactoryProvider;
  }

  /**
   * No B value is passed in; B is inferred at the call site, so the same two providers can serve
   * fragments of any binding type.
   */
  public static <B extends ViewBinding> MembersInjector<BaseFragment<B>> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NonParametersViewModelFactory> nonParametersViewModelFactoryProvider) {
    return new BaseFragment_MembersInjector<B>(androidInjectorProvider, nonParametersViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment<B> instance) {
    // The superclass field is set before the subclass field, and every call reads both providers
    // again.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNonParametersViewModelFactory(instance, nonParametersViewModelFactoryProvider.get());
  }

  public static <B extends ViewBinding> void injectNonParametersViewModelFactory(
      BaseFragment<B> instance, NonParametersViewModelFactory nonParametersViewModelFactory) {
    // A direct assignment, so the field cannot be private and must be reachable from this package.
    instance.nonParametersViewModelFactory = nonParametersViewModelFactory;
  }
}
