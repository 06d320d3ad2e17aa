/*
 * Declares a box-scoped composable whose body throws NullPointerException whenever it is invoked.
 */
package com.cylara.identity.ui.kitchen.items.button

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
fun BoxScope.PrimaryButtonBoxContent() {
    throw NullPointerException()
}
