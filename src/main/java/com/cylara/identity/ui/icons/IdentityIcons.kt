/*
 * Groups icon namespaces into three empty nested objects by category.
 */
package com.cylara.identity.ui.icons

object IdentityIcons {
    object Navigation
    object Input
    object Others
}
