/*
 * Enumerates five input demo entries, each supplying its display title for KitchenSinkOption.
 */
package com.cylara.identity.ui.kitchen

enum class KitchenSinkInputs(override val title: String) : KitchenSinkOption {
    Base("Base text input"),
    Password("Password"),
    DropDown("Drop Down"),
    BirthDate("Date Picker"),
    OTC("One Time Code"),
}
