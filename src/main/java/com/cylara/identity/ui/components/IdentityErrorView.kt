package com.cylara.identity.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cylara.identity.ui.IdentityTheme

/**
 * The error line the screens show above their form: the message in the theme's error text colour.
 */
@Composable
internal fun IdentityErrorView(
    message: String,
    modifier: Modifier = Modifier
) {
    // Body medium text with no line limit, so a long message wraps instead of being cut.
    Text(
        text = message,
        modifier = modifier,
        color = IdentityTheme.colors.textSecondary,
        style = MaterialTheme.typography.bodyMedium
    )
}
