/*
 * Open base for remote settings whose value is a SuccessScreenLinkConfiguration, extended by
 * SuccessScreenExternalLinkConfiguration.
 */
package com.cylara.identity.configuration.config

import com.cylara.identity.InternalIdentityApi
import com.cylara.identity.model.SuccessScreenLinkConfiguration

@InternalIdentityApi
abstract class SuccessScreenExternalLinkConfig : RemoteConfig<SuccessScreenLinkConfiguration>
