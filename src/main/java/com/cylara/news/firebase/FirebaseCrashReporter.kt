package com.cylara.news.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.identity.log.CrashReporterInterface

/**
 * Sends each breadcrumb to Crashlytics as a log line attached to later crash reports.
 */
class FirebaseCrashReporter : CrashReporterInterface {
    override fun log(breadCrumb: String) = FirebaseCrashlytics.getInstance().log(breadCrumb)
}
