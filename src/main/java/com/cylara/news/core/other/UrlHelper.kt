package com.cylara.news.core.other

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Addresses and credentials that web views and the player read at the time of use: the domain
 * whose pages get basic auth with [authUsername]/[authPassword], and the URL of the service that
 * answers with the device's public IP address. Each is empty until set; an empty auth value turns
 * basic auth off, an empty address skips the lookup.
 */
@Singleton
class UrlHelper @Inject constructor() {
    /**
     * Each StateFlow holds only the latest value. A read at the time of use sees the last value
     * set, and collectors get each change.
     */
    val authDomain = MutableStateFlow("")
    val authUsername = MutableStateFlow("")
    val authPassword = MutableStateFlow("")
    /**
     * Per the class description, this holds the address of the lookup service.
     */
    val ipAddress = MutableStateFlow("")
}
