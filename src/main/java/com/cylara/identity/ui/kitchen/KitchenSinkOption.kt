/*
 * Sealed type for options, each exposing the title that list rows display.
 */
package com.cylara.identity.ui.kitchen

sealed interface KitchenSinkOption {
    val title: String
}
