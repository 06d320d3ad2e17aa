/*
 * Models the password credential flow's UI states as a closed set: idle, an account chosen with
 * its credential, or saved.
 */
package com.cylara.identity.android.viewmodel

public sealed class PasswordCredentialManagerState {
    public data object Idle : PasswordCredentialManagerState()
    public data class AccountSelected public constructor(public val credential: Any) : PasswordCredentialManagerState()
    public data object AccountSaved : PasswordCredentialManagerState()
}
