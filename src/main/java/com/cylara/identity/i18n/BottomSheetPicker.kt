/*
 * Holds the confirm and cancel labels for a bottom-sheet picker.
 */
package com.cylara.identity.i18n

data class BottomSheetPicker(
    val confirm: String,
    val cancel: String,
)
