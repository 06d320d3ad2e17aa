package com.cylara.identity.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cylara.identity.ui.components.IdentityErrorView

/**
 * Emits nothing for a null message, so the slot collapses when there is no error; otherwise full
 * width with 8 dp vertical padding.
 */
private val errorLambda: @Composable AnimatedContentScope.(String?) -> Unit = { it: String? ->
    if (it != null) {
        IdentityErrorView(
            message = it,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
        )
    }
}
