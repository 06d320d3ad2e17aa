package com.cylara.identity.network.api

import com.cylara.identity.network.exceptions.BaseIdentityException
import com.cylara.identity.network.responses.EmailValidationStatus

internal interface EmailValidationApi {
    /**
     * Fails with ConfigurationException, without a request, when no email validation URL is set.
     */
    suspend fun validate(email: String): NetworkResult<EmailValidationStatus, BaseIdentityException>
}
