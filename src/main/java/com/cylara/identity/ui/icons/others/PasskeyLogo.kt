/*
 * Declares a file-private nullable ImageVector slot; the suppression permits its underscore name.
 */
package com.cylara.identity.ui.icons.others

import androidx.compose.ui.graphics.vector.ImageVector

@Suppress("ObjectPropertyName")
private var _passkeyLogo: ImageVector? = null
