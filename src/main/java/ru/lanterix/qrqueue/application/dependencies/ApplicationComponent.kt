/*
 * Root singleton-scoped Dagger component that injects MainApplication, joining Android injector
 * support with the app's module graph.
 */
package ru.lanterix.qrqueue.application.dependencies

import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import dagger.android.AndroidInjector

import javax.inject.Singleton

import ru.lanterix.qrqueue.application.MainApplication

@Singleton
@Component(modules = [AndroidInjectionModule::class, ApplicationModule::class])
abstract class ApplicationComponent : AndroidInjector<MainApplication> {

    @Component.Factory
    interface Factory {
        /**
         * The bound MainApplication becomes available to providers without any module constructor
         * argument.
         */
        fun create(@BindsInstance application: MainApplication): ApplicationComponent
    }
}
