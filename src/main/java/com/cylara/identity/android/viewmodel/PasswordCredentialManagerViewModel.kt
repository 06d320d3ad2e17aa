/*
 * Holds the password credential screen's state in a flow that starts at Idle and exposes it
 * read-only to observers. Context, remote config source and logger come from Koin through lazy
 * injection, so each is resolved on first use rather than at construction.
 */
package com.cylara.identity.android.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import co.touchlab.kermit.Logger
import com.cylara.identity.IdentityKoinComponent
import com.cylara.identity.configuration.RemoteConfigDataSource
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

public class PasswordCredentialManagerViewModel : ViewModel(), IdentityKoinComponent {
    private val state = MutableStateFlow<PasswordCredentialManagerState>(PasswordCredentialManagerState.Idle)
    /**
     * Read-only view of state, so only this class can change the current state.
     */
    public val uiState: StateFlow<PasswordCredentialManagerState> = state.asStateFlow()

    private val context by inject<Context>()
    private val remoteConfigDataSource by inject<RemoteConfigDataSource>()
    private val logger by inject<Logger> { parametersOf("PasswordCredentialManagerViewModel") }

    /**
     * Created on first access; work launched in it runs on the IO dispatcher under a named
     * coroutine.
     */
    private val deferredScope by lazy {
        CoroutineScope(Dispatchers.IO + CoroutineName("PasswordCredentialManagerDeferredCM"))
    }
}
