/*
 * Declares an empty interface, implemented by the push tags manager.
 */
package com.cylara.news.news.notifications

interface PushNotificationHelper
