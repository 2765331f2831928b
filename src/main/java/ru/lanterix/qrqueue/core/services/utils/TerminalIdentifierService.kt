/*
 * Builds an identifier and a reachable address for this device. getIdentifier puts the service
 * name before the Android ID, falling back to a UUID kept in shared preferences when reading that
 * ID throws. getURlHost turns the first non-loopback IPv4 address into an HTTP URL on the API
 * port.
 */
package ru.lanterix.qrqueue.core.services.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Locale
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import quanti.com.kotlinlog.Log
import ru.lanterix.qrqueue.core.configs.AppConfig

@Singleton
class TerminalIdentifierService @Inject constructor(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) {

    companion object {
        const val SERVICE_NAME = "qrqueue"
        const val PREF_UNIQUE_ID = "PREF_UNIQUE_ID"
    }

    /**
     * A null Android ID gives "qrqueue-UNKNOWN"; the stored UUID is used only when the lookup
     * throws.
     */
    fun getIdentifier() = "$SERVICE_NAME-${androidId() ?: "UNKNOWN"}"

    @Suppress("MemberVisibilityCanBePrivate")
    fun getURlHost(): String? {
        val address = getIpv4HostNameInetAddress() ?: return null
        if (address.hostName == address.hostAddress) {
            return "http://${address.hostName}:${AppConfig.API_SERVER_PORT}".toLowerCase(Locale.ROOT)
        } else {
            return "http://${address.hostName}:${AppConfig.API_SERVER_PORT}  (${address.hostAddress})".toLowerCase(Locale.ROOT)
        }
    }

    // First non-loopback IPv4 address found on any network interface
    fun getIpv4HostNameInetAddress(): InetAddress? {
        return NetworkInterface.getNetworkInterfaces()
            ?.toList()
            ?.firstNotNullOfOrNull { item ->
                item
                    .inetAddresses
                    ?.toList()
                    ?.firstOrNull { address -> !address.isLoopbackAddress && address is Inet4Address }
            }
    }

    @SuppressLint("HardwareIds")
    private fun androidId() = try {
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    } catch (e: Throwable) {
        Log.e(e)
        uuid()
    }

    /**
     * Generates and saves a random UUID on first use so later fallbacks return the same value;
     * apply writes it asynchronously.
     */
    private fun uuid() = sharedPreferences.getString(PREF_UNIQUE_ID, null) ?: run {
        val id = UUID.randomUUID().toString()
        sharedPreferences.edit().putString(PREF_UNIQUE_ID, id).apply()
        return@run id
    }

}
