/*
 * Lists banner demo entries, each carrying the title that KitchenSinkOption requires.
 */
package com.cylara.identity.ui.kitchen

enum class KitchenSinkBanners(override val title: String) : KitchenSinkOption {
    ErrorBanner("Error Banner")
}
