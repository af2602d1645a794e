package network

import api.ApiClient
import api.ApiHost

/**
 * Hands out the API client of a host; a caller reads [currentHost] once and keeps it, so one
 * request and its handlers stay on the same host.
 */
object ApiProvider {

    @JvmStatic
    val currentHost: String
        get() = ApiHost.platform

    @JvmStatic
    fun forHost(host: String): ApiClient = ApiHost.client(host)
}
