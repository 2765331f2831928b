/*
 * Registers with discovery and starts the HTTP server when the observed lifecycle starts, and
 * unregisters and stops the server when it stops. Both services arrive through constructor
 * injection.
 */
package ru.lanterix.qrqueue.core.services.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import java.io.IOException

import javax.inject.Inject

import ru.lanterix.qrqueue.core.services.discovery.DiscoveryRegistrationService
import ru.lanterix.qrqueue.core.services.http_server.HTTPServerService

class ApplicationLifecycleService @Inject constructor(
    private val discoveryRegistrationService: DiscoveryRegistrationService,
    private val httpServerService: HTTPServerService
) : LifecycleObserver{
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Throws(IOException::class, InterruptedException::class)
    fun onStart() {
        // Registration comes first, so if register throws, the server is never started.
        discoveryRegistrationService.register()
        httpServerService.start()
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        discoveryRegistrationService.unregister()
        httpServerService.stop()
    }
}
