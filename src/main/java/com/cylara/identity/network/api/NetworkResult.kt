/*
 * Two-case result: Success holds data and Error holds a BaseIdentityException, and unwrap either
 * returns the data or throws the stored error.
 */
package com.cylara.identity.network.api

import com.cylara.identity.network.exceptions.BaseIdentityException

internal sealed class NetworkResult<out DATA, ERR: BaseIdentityException> {
    data class Success<out DATA>(val data: DATA): NetworkResult<DATA, BaseIdentityException>()
    data class Error<ERR: BaseIdentityException>(val error: BaseIdentityException): NetworkResult<Nothing, ERR>()

    fun unwrap(): DATA = when (this) {
        is Success -> data
        is Error -> throw error
    }
}
