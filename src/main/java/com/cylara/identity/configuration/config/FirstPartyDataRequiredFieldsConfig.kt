/*
 * Open base for remote settings whose value is an array of DataInputFieldConfiguration, extended
 * by FirstPartyDataInputConfiguration.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.model.DataInputFieldConfiguration

@InternalIdentityApi
abstract class FirstPartyDataRequiredFieldsConfig : RemoteConfig<Array<DataInputFieldConfiguration>>
