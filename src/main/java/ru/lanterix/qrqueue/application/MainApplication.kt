/*
 * Application entry point: it builds the Dagger component, gives it to DaggerApplication as the
 * injector, and runs the configure service once injection has filled the field.
 */
package ru.lanterix.qrqueue.application

import android.app.Application

import dagger.android.DaggerApplication

import javax.inject.Inject

import ru.lanterix.qrqueue.application.dependencies.ApplicationComponent
import ru.lanterix.qrqueue.application.dependencies.DaggerApplicationComponent
import ru.lanterix.qrqueue.core.services.configure.ApplicationConfigureService

class MainApplication : DaggerApplication() {

    @Inject
    lateinit var applicationConfigureService: ApplicationConfigureService

    private val applicationInjector = DaggerApplicationComponent.factory().create(this)

    override fun applicationInjector(): ApplicationComponent = applicationInjector

    override fun onCreate() {
        super.onCreate()
        // Must follow super.onCreate(), where DaggerApplication injects members; reading this
        // lateinit field earlier throws UninitializedPropertyAccessException.
        applicationConfigureService.configure(this)
    }
}
