/*
 * Resolves image models on Android. A string naming a drawable in the app's package becomes its
 * resource id before IdentityDefaultImage draws it, with a circular indicator while loading and
 * the unsupported-image chip on error.
 */
package com.cylara.identity.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import com.cylara.identity.ui.components.internal.IdentityCircularLoadingIndicator

/**
 * The defaults apply wherever the image is drawn.
 */
@Composable
internal fun IdentityImage(
    model: Any?,
    modifier: Modifier,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    color: Color? = null,
    loading: @Composable (() -> Unit) = { IdentityCircularLoadingIndicator(modifier) },
    onError: @Composable (() -> Unit) = { UnsupportedImageMessage(model.toString()) },
) {
    // getIdentifier returns 0 for an unknown name, and takeIf turns that into null, so the
    // original string passes on unchanged, for example a URL for Coil to fetch.
    val context = LocalContext.current
    // A string model naming a drawable resource is replaced by its resource id
    val identifier = (model as? String)?.let { name ->
        context.resources.getIdentifier(
            name, "drawable", context.packageName
        ).takeIf { it != 0 }
    } ?: model
    IdentityDefaultImage(
        identifier, modifier, contentDescription, alignment, contentScale, color, loading, onError
    )
}
