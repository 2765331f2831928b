/*
 * Generates an injector subcomponent for MainActivity, so the activity is injected through the
 * application's injector.
 */
package ru.lanterix.qrqueue.application.dependencies.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import ru.lanterix.qrqueue.ui.activity.main.MainActivity

@Module
abstract class ActivityBindingModule {

    @ContributesAndroidInjector
    abstract fun bindMainActivity(): MainActivity

}
