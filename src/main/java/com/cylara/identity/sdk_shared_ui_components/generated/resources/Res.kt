package com.cylara.identity.sdk_shared_ui_components.generated.resources

/**
 * Groups the generated Compose resource accessors by resource kind.
 */
object Res {
    /**
     * Empty holder that generated accessors extend for each kind.
     */
    object array

    object drawable

    object font

    object plurals

    object string
}
