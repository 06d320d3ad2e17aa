/*
 * Declares an empty class with no members or behavior.
 */
package com.cylara.news.news.notifications.airship

class UrbanAirshipManager {
}
