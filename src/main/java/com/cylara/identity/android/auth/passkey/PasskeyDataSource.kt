/*
 * Returns the single PasskeyDataSourceImpl object as the PasskeyDataSource.
 */
package com.cylara.identity.android.auth.passkey

import com.cylara.identity.helpers.PasskeyDataSource

internal fun getDataSource(): PasskeyDataSource {
    return PasskeyDataSourceImpl
}
