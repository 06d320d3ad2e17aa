package com.cylara.identity.log

import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity

/**
 * Kermit writer that forwards every log line to the host's crash reporter, so crash reports carry
 * the SDK's recent log lines as breadcrumbs.
 */
class GenericCrashLogWriterAndroid(private val crashReporter: CrashReporterInterface) : LogWriter() {
    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        // One breadcrumb per line: severity, tag and message, then the throwable when there is one.
        val line = "$severity $tag: $message"
        // Only the throwable's toString is appended, giving class and message but no stack trace;
        // lines without one pass unchanged.
        crashReporter.log(if (throwable == null) line else "$line ($throwable)")
    }
}
