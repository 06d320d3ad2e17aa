package com.cylara.news.news.alertinbox

/**
 * Declares an interface that has no members for implementers to provide.
 */
interface AlertsInboxFetchListener {
}
