package com.cylara.identity.ui.components

/**
 * Given with a content request when a preroll ad is to run before the content; its presence alone
 * turns the load into a preroll start.
 */
fun interface PrerollTrigger {
    /**
     * Called when the preroll is to run. As a fun interface it can be given as a lambda.
     */
    fun onPreroll()
}
