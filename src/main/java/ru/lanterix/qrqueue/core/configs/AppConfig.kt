/*
 * Compile-time constants for the API server port and the discovery service type.
 */
package ru.lanterix.qrqueue.core.configs

class AppConfig{

    companion object{
        const val API_SERVER_PORT: Int = 8080
        const val DISCOVERY_SERVICE_TYPE = "_qrqueue._tcp"
    }
}
