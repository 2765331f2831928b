/*
 * Root module that pulls in the activity, fragment, view-model-factory, system-service and
 * core-service bindings, and exposes the bound MainApplication as Application and Context.
 */
package ru.lanterix.qrqueue.application.dependencies

import android.app.Application
import android.content.Context

import dagger.Module
import dagger.Provides

import ru.lanterix.qrqueue.application.MainApplication
import ru.lanterix.qrqueue.application.dependencies.modules.ActivityBindingModule
import ru.lanterix.qrqueue.application.dependencies.modules.CoreServicesBindingModule
import ru.lanterix.qrqueue.application.dependencies.modules.FragmentBindingModule
import ru.lanterix.qrqueue.application.dependencies.modules.SystemServicesBindingModule
import ru.lanterix.qrqueue.application.dependencies.modules.ViewModelFactoryBindingModule

@Module(
    includes = [
        ActivityBindingModule::class,
        FragmentBindingModule::class,
        ViewModelFactoryBindingModule::class,

        SystemServicesBindingModule::class,
        CoreServicesBindingModule::class
    ]
)
class ApplicationModule {

    @Provides
    fun provideApplication(application: MainApplication): Application = application

    @Provides
    fun provideContext(application: Application): Context = application

}
