package com.cylara.identity.log

/**
 * The host's crash reporter as the SDK sees it: each SDK log line is handed over as a breadcrumb.
 */
interface CrashReporterInterface {
    /**
     * Called once per SDK log line, already prefixed with severity and tag.
     */
    fun log(breadCrumb: String)
}
