/*
 * Tracks the device's IPv4 address on the default network and publishes it as a hot flow. At
 * construction, the shared flow starts collecting in its own IO scope. Its subscription hook
 * registers a connectivity callback for internet-capable networks and emits the current address.
 * Each callback recomputes the address from the active network and emits it only when it differs
 * from the last one. getIpAddress instead asks a remote endpoint for the address as text.
 */
package com.cylara.news.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.cylara.news.network.api.ApiClient
import java.net.Inet4Address
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@Singleton
class IpAddressMonitor @Inject constructor(
  @param:ApplicationContext private val context: Context,
  private val apiClient: ApiClient
) {
  /**
   * The SupervisorJob keeps one failed callback coroutine from cancelling the others or the
   * sharing coroutine, and IO keeps connectivity lookups off the caller's thread.
   */
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
  /**
   * With no replay and no buffer, an emit with no subscriber is dropped, so only the eager shareIn
   * collector receives these events.
   */
  private val ipAddressEvents = MutableSharedFlow<String?>()

  /**
   * Resolved on first use, which happens in the subscription hook during construction.
   */
  private val connectivityManager by lazy {
    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
  }

  /**
   * All three overrides ignore the given network and re-read the default network's address, so any
   * change of default network, or loss of it, is caught.
   */
  private val networkCallback = object : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
      super.onAvailable(network)
      scope.launch {
        val currentIp = findActiveIpv4Address()
        // A lost default network yields null here, which is stored and emitted but later removed
        // by filterNotNull.
        if (currentIp != lastIpAddress) {
          lastIpAddress = currentIp
          ipAddressEvents.emit(currentIp)
        }
      }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
      super.onCapabilitiesChanged(network, networkCapabilities)
      scope.launch {
        val currentIp = findActiveIpv4Address()
        if (currentIp != lastIpAddress) {
          lastIpAddress = currentIp
          ipAddressEvents.emit(currentIp)
        }
      }
    }

    override fun onLost(network: Network) {
      super.onLost(network)
      scope.launch {
        val currentIp = findActiveIpv4Address()
        if (currentIp != lastIpAddress) {
          lastIpAddress = currentIp
          ipAddressEvents.emit(currentIp)
        }
      }
    }
  }

  /**
   * Starts null, so the first non-null address a callback finds is always emitted.
   */
  private var lastIpAddress: String? = null
  /**
   * Guards against registering the callback twice or unregistering one that was never registered.
   */
  private var networkCallbackRegistered = false

  /**
   * Eagerly starts collecting at construction, so the callback is registered without any
   * subscriber; declared after the fields that collection reads, since it starts on another thread
   * before the constructor ends. With replay = 1, late collectors get the latest address. Nulls
   * are filtered out, so losing connectivity emits nothing downstream.
   */
  val ipAddressFlow = ipAddressEvents
    .onSubscription {
      // Start listening for network changes once the flow is collected
      if (!networkCallbackRegistered) {
        val networkRequest = NetworkRequest.Builder()
          .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
          .build()
        // The callback stays registered for as long as the sharing coroutine runs, since Eagerly
        // never stops it on its own.
        connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
        networkCallbackRegistered = true
      }
      // Seeds subscribers with the current address without updating lastIpAddress.
      emit(findActiveIpv4Address())
    }
    .onCompletion {
      // Runs only when the sharing coroutine ends, for example when scope is cancelled.
      if (networkCallbackRegistered) {
        connectivityManager.unregisterNetworkCallback(networkCallback)
        networkCallbackRegistered = false
      }
    }
    .filterNotNull()
    .shareIn(scope, started = SharingStarted.Eagerly, replay = 1)

  private fun findActiveIpv4Address(): String? {
    val activeNetwork = connectivityManager.activeNetwork ?: return null

    val linkProperties = connectivityManager.getLinkProperties(activeNetwork)
    linkProperties?.linkAddresses?.forEach { inetAddress ->
      if (inetAddress.address is Inet4Address) {
        val address = inetAddress.address as Inet4Address
        if (!address.isLoopbackAddress && !address.isLinkLocalAddress) {
          // A non-local return from the inline forEach, so it exits the whole function at the
          // first match.
          return address.hostAddress
        }
      }
    }

    return null
  }

  suspend fun getIpAddress(url: String): String {
    val endpoint = apiClient.currentApiService.fetchRawText(url)
    // Failure and null data both collapse to an empty string, so callers cannot tell them apart.
    return if (endpoint is ApiResult.Success) endpoint.data ?: "" else ""
  }
}
