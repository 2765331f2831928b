/*
 * Registers MainActivity for Android member injection. The abstract binding puts the
 * subcomponent's factory into a multibound map keyed by MainActivity.class, and the nested
 * subcomponent interface declares the injector that this factory builds.
 */
package ru.lanterix.qrqueue.application.dependencies.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import ru.lanterix.qrqueue.ui.activity.main.MainActivity;

@Module(subcomponents = ActivityBindingModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBindingModule_BindMainActivity {
    /**
     * The private constructor stops anyone from creating an instance; the module holds only
     * abstract binding declarations.
     */
    private ActivityBindingModule_BindMainActivity(){}

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity>{}
    }

}
