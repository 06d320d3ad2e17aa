/*
 * Remote setting typed as an array of DataInputFieldConfiguration, with a null default and a
 * shared empty array for callers.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.model.DataInputFieldConfiguration

@InternalIdentityApi
class EmailOnlyFirstPartyDataFieldsConfig : RemoteConfig<Array<DataInputFieldConfiguration>> {
    override val key: String
        get() = throw NullPointerException()
    override val defaultValue: Any? = null

    companion object {
        @JvmField
        val emptyFields = emptyArray<DataInputFieldConfiguration>()
    }
}
