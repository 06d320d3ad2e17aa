/*
 * Holds the shared image-drawing path: IdentityLocalImage forwards to the Android IdentityImage,
 * which resolves the model and calls IdentityDefaultImage. Vectors are drawn as a Material Icon,
 * and every other model goes to Coil's SubcomposeAsyncImage with the caller's loading and error
 * content. UnsupportedImageMessage is the error fallback: a rounded surface chip with a red
 * warning icon named after the image.
 */
package com.cylara.identity.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil3.compose.SubcomposeAsyncImage

import com.cylara.identity.ui.components.internal.IdentityCircularLoadingIndicator

/**
 * Draws an image the SDK ships or the host overrides (a drawable name, a URL, an image vector)
 * through IdentityImage, which resolves drawable names on Android.
 */
@Composable
internal fun IdentityLocalImage(
    image: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    contentScale: ContentScale = ContentScale.Fit,
    color: Color? = null,
) {
    // Alignment is not passed, so IdentityImage's Alignment.Center applies, along with its default
    // loading and error slots.
    IdentityImage(
        model = image,
        modifier = modifier,
        contentDescription = contentDescription,
        contentScale = contentScale,
        color = color,
    )
}

@Composable
internal fun IdentityDefaultImage(
    model: Any?,
    modifier: Modifier,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    color: Color?,
    loading: @Composable () -> Unit,
    onError: @Composable () -> Unit,
) {
    // Vectors skip Coil, so loading, onError, alignment and contentScale go unused here; a null
    // color becomes Color.Unspecified, which leaves the vector untinted.
    if (model is ImageVector) {
        Icon(
            modifier = modifier,
            imageVector = model,
            contentDescription = contentDescription,
            tint = color ?: Color.Unspecified
        )
    } else {
        // SrcIn keeps the image's alpha shape and fills it with the tint color; a null color means
        // no filter, so the original colors show.
        val colorFilter = color?.let { ColorFilter.tint(color, BlendMode.SrcIn) }
        SubcomposeAsyncImage(
            modifier = modifier,
            model = model,
            colorFilter = colorFilter,
            alignment = alignment,
            contentScale = contentScale,
            contentDescription = contentDescription,
            loading = { loading.invoke() },
            error = { onError.invoke() },
        )
    }
}

@Composable
internal fun UnsupportedImageMessage(name: String) {
    Row(
        modifier = Modifier.background(
            color = MaterialTheme.colorScheme.surface,
            shape = RoundedCornerShape(size = 8.dp)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            modifier = Modifier.padding(8.dp),
            imageVector = Icons.Filled.Warning,
            tint = Color.Red,
            contentDescription = "Image '$name' not supported"
        )
    }
}
