/*
 * Advertises this terminal on the local network through DNS-SD so other devices can find its API
 * server. register builds an NsdServiceInfo from the terminal identifier, the configured service
 * type and API port, and an optional hostname attribute, then hands it to NsdManager; unregister
 * withdraws it. Both calls share one listener, which only logs what NsdManager reports back.
 */
package ru.lanterix.qrqueue.core.services.discovery

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

import quanti.com.kotlinlog.Log

import ru.lanterix.qrqueue.core.configs.AppConfig
import ru.lanterix.qrqueue.core.services.utils.TerminalIdentifierService

@Singleton
class DiscoveryRegistrationService @Inject constructor(
    private val nsdManager: NsdManager,
    private val terminalIdentifierService: TerminalIdentifierService,
) {

    /**
     * Created once and reused by both register and unregister, since NsdManager identifies a
     * registration by the listener it was given.
     */
    private val registrationListener = initRegistrationListener()

    /**
     * Blocks the calling thread until the hostname lookup finishes and registerService returns;
     * the registration outcome arrives later on the listener.
     */
    @Throws(InterruptedException::class)
    fun register() = runBlocking {
        // Runs the lookup on the IO dispatcher; the name is kept only when it differs from the
        // literal address, which InetAddress returns as hostName when reverse lookup fails.
        val deviceHostName = async(Dispatchers.IO) {
            terminalIdentifierService.getIpv4HostNameInetAddress()
                ?.takeIf { it.hostName != it.hostAddress }?.hostName
        }
        val serviceInfo = NsdServiceInfo().apply {
            serviceName = terminalIdentifierService.getIdentifier()
            serviceType = AppConfig.DISCOVERY_SERVICE_TYPE
            port = AppConfig.API_SERVER_PORT
            deviceHostName.await()?.let { setAttribute("hostname", it) }
        }
        try {
            nsdManager.registerService(serviceInfo, NsdManager.PROTOCOL_DNS_SD, registrationListener)
            Log.d("register")
        } catch (e: Throwable) {
            Log.e(e)
            // A failed registration call is followed by an unregister attempt, whose own failure
            // is only logged.
            unregister()
        }
    }

    fun unregister() {
        try {
            nsdManager.unregisterService(registrationListener)
            Log.d("unregister")
        } catch (e: Throwable) {
            Log.e(e)
        }
    }

    private fun initRegistrationListener() = object : NsdManager.RegistrationListener {
        override fun onServiceRegistered(nsdServiceInfo: NsdServiceInfo) {
            Log.d("Registered $nsdServiceInfo")
        }

        override fun onRegistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            Log.d("Registration failed $errorCode")
        }

        override fun onServiceUnregistered(nsdServiceInfo: NsdServiceInfo) {
            Log.d("Unregistered $nsdServiceInfo")
        }

        override fun onUnregistrationFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
            Log.d("Unregistration failed $errorCode")
        }
    }
}
