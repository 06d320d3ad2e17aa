/*
 * Declares a file-private nullable ImageVector slot, starting as null.
 */
package com.cylara.identity.ui.icons.input

import androidx.compose.ui.graphics.vector.ImageVector

private var _validPassword: ImageVector? = null
