/*
 * Joins an element to Compose autofill: a node with the given types and fill callback is added to
 * the autofill tree, its bounding box follows the element's position in the window, and gaining or
 * losing focus requests or cancels autofill for that node.
 */
package com.cylara.identity.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Registers an autofill node for this element and requests autofill while it is focused.
 */
fun Modifier.autofill(
    autofillType: List<AutofillType>,
    onFill: ((String) -> Unit)
) = composed {
    val autofill = LocalAutofill.current
    val autofillNode = AutofillNode(autofillTypes = autofillType, onFill = onFill)
    LocalAutofillTree.current += autofillNode
    onGloballyPositioned { autofillNode.boundingBox = it.boundsInWindow() }.onFocusChanged {
        // When LocalAutofill gives no autofill service, focus changes do nothing here.
        autofill?.run {
            when (it.isFocused) {
                true -> requestAutofillForNode(autofillNode)
                else -> cancelAutofillForNode(autofillNode)
            }
        }
    }
}
