/*
 * Registers how MainFragment gets injected. The bind method puts the subcomponent factory into a
 * map keyed by MainFragment.class. The dispatching Android injector looks up that map to build a
 * MainFragmentSubcomponent for the fragment.
 */
package ru.lanterix.qrqueue.ui.fragment.main;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MainBindingModule_BindMainFragment.MainFragmentSubcomponent.class)
public abstract class MainBindingModule_BindMainFragment {
  private MainBindingModule_BindMainFragment() {}

  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainFragment> {}
  }
}
