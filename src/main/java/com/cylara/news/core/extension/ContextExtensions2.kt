/*
 * Schedules a periodic background job that runs OngoingNotificationJobService and survives
 * reboots. It does so only when the stored preference turns the ongoing notification on and
 * MarketUtils.isRsnMarket() is false; otherwise nothing is scheduled.
 */
package com.cylara.news.core.extension

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import com.cylara.news.PreferenceStorage
import com.cylara.news.ongoingnotification.OngoingNotificationJobService
import com.cylara.news.utils.MarketUtils

fun Context.scheduleOngoingNotificationJob(preferenceStorage: PreferenceStorage) {
    if (preferenceStorage.isOngoingNotificationEnabled && !MarketUtils.isRsnMarket()) {
        val componentName = ComponentName(this, OngoingNotificationJobService::class.java)
        // Fixed job id 12, so scheduling again with the same id replaces the existing job instead
        // of adding a second one.
        val jobInfo = JobInfo.Builder(12, componentName)
        with(preferenceStorage) {
            // The stored interval is in minutes, so an interval of 15 becomes 900000 ms.
            jobInfo.setPeriodic(ongoingNotificationInterval * 60 * 1000L) // converting minutes to milliseconds
        }
        // A failed run retries after 3 minutes, with the delay doubling on each later failure.
        jobInfo.setBackoffCriteria(3 * 60 * 1000L, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
        jobInfo.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
        jobInfo.setPersisted(true) // This flag indicates that if the device reboots, this job will persist
        val scheduler =
            getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        scheduler.schedule(jobInfo.build())
    }
}
