package com.cylara.news.firebase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cylara.identity.log.CrashReporterInterface

/**
 * Sends each breadcrumb to Crashlytics as a log line attached to later crash reports.
 */
class FirebaseCrashReporter : CrashReporterInterface {
    override fun log(breadCrumb: String) {
        // Crashlytics exists only once the default FirebaseApp is set up with its Crashlytics
        // component (never under Robolectric, where getInstance throws); until then the breadcrumb
        // is dropped.
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: RuntimeException) {
            return
        }
        crashlytics.log(breadCrumb)
    }
}
