/*
 * A singleton data source that always reports passkeys as available.
 */
package com.cylara.identity.android.auth.passkey

import com.cylara.identity.helpers.PasskeyDataSource

internal object PasskeyDataSourceImpl : PasskeyDataSource {

    override fun isAvailable() = true
}
