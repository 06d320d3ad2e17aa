/*
 * Represents idle, loading, success with data, or error, where Error defaults errorSystem to IDM.
 * Covariance lets the Nothing-typed cases fit any State.
 */
package com.cylara.identity.state

import com.cylara.identity.mparticle.params.ErrorSystem

sealed class State<out DATA, out ERR> {
    data object Loading : State<Nothing, Nothing>()
    data object Idle : State<Nothing, Nothing>()
    data class Success<DATA>(val data: DATA) : State<DATA, Nothing>()
    data class Error<out ERR>(
        val error: ERR,
        val errorSystem: ErrorSystem = ErrorSystem.IDM
    ) : State<Nothing, ERR>()
}
