package com.cylara.identity.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cylara.identity.ext.getFieldLabel
import com.cylara.identity.model.FirstPartyDataInputField
import com.cylara.identity.ui.providers.LocalStrings

/**
 * Preview entry point with a literal image URL.
 */
private val previewLambda: @Composable () -> Unit = {
    ManageProfileScreen(imageUrl = "Hello World")
}

/**
 * Sample fields with fixed names; labels come from the current strings provider, so they follow
 * its locale.
 */
private val contentLambda: @Composable () -> Unit = {
    val strings = LocalStrings.current
    Column(Modifier) {
        ManageProfileField(
            header = strings.getFieldLabel(FirstPartyDataInputField.FIRST_NAME, false),
            value = "John",
        )
        ManageProfileField(
            header = strings.getFieldLabel(FirstPartyDataInputField.LAST_NAME, false),
            value = "Doe",
        )
    }
}
