package com.cylara.identity.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.cylara.identity.ui.components.IdentityErrorView

/**
 * A null message renders nothing, so the error slot takes no space until there is text to show;
 * the receiver scope lets this run inside animated content.
 */
private val errorLambda: @Composable AnimatedContentScope.(String?) -> Unit = { it: String? ->
    if (it != null) {
        IdentityErrorView(
            message = it,
            modifier = Modifier.padding(top = 20.dp),
        )
    }
}
