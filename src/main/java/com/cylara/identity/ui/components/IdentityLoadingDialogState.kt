/*
 * Models the dialog's four phases; Success and Error carry the callback that runs after closing.
 */
package com.cylara.identity.ui.components

sealed class IdentityLoadingDialogState {
    data object Idle : IdentityLoadingDialogState()
    data class Loading(val message: String?) : IdentityLoadingDialogState()
    /**
     * Equality also compares the callback reference, which decides whether the dialog's effect
     * restarts.
     */
    data class Success(val message: String, val onDismiss: () -> Unit) :
        IdentityLoadingDialogState()

    data class Error(val message: String, val onDismiss: () -> Unit) :
        IdentityLoadingDialogState()
}
