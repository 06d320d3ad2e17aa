package com.cylara.identity.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag as composeTestTag
import androidx.compose.ui.semantics.semantics

/**
 * Provides a convenience extension to bypass the default false/merge set by compose
 * Forces all nested elements to be seen on the Robolectric test.tag accessor calls
 */
fun Modifier.testTag(tag: String): Modifier = semantics(mergeDescendants = false) {}.composeTestTag(tag)
