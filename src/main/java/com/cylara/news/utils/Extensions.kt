/*
 * Tells whether an intent carries push notification content in its extras; a null intent or
 * missing extras gives false.
 */
package com.cylara.news.utils

import android.content.Intent

fun Intent?.hasPushNotification(): Boolean =
    this?.extras?.containsKey("push_notification_content") == true
