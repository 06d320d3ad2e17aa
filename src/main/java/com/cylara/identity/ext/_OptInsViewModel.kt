package com.cylara.identity.ext

import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.viewmodels.base.OptInsViewModel

/**
 * Returns optInKeys except SMS consents
 */
internal fun OptInsViewModel?.getPendingOptInKeys() = this?.optInsMap?.keys?.toList()?.orEmpty()
        ?.filter { !OptInsConfig.smsConsentKeys.contains(it) }
        ?.let { ArrayList<String>(it) }
        ?: ArrayList()
