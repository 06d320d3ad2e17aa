package com.cylara.news.ui.weather

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp

/**
 * A shadow under the header of the weather home screen; the header clips its own content.
 */
fun Modifier.dropShadow(): Modifier = this.shadow(elevation = 4.dp, clip = false)
