/*
 * Extends IdmError with four data-less passkey cases, so a when over IdmError must cover them too.
 */
package com.cylara.identity.state

sealed class PasskeyError : IdmError() {
    data object NoPasskeyAvailable : PasskeyError()

    data object PasskeyAlreadyRegistered : PasskeyError()

    data object RequestCancelledByUser : PasskeyError()

    data object AutomaticPromptFailure : PasskeyError()
}
