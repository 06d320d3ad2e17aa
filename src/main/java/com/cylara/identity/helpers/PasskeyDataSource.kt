/*
 * Says whether passkeys can be offered: the interface reports false by default, but the shared
 * companion instance reports true.
 */
package com.cylara.identity.helpers

interface PasskeyDataSource {
    // Whether passkeys can be offered
    fun isAvailable(): Boolean = false

    companion object {
        val default: PasskeyDataSource = object : PasskeyDataSource {
            override fun isAvailable(): Boolean = true
        }
    }
}
