package com.cylara.identity.ui.components.internal

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

/** The check mark's paths, kept across draws of the custom checkbox. */
internal class CheckDrawingCache(
    val checkPath: Path = Path(),
    val pathMeasure: PathMeasure = PathMeasure(),
    val trimmedPath: Path = Path(),
)
