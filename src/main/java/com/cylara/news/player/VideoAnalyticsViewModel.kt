/*
 * Empty ViewModel with no state or behaviour of its own.
 */
package com.cylara.news.player

import androidx.lifecycle.ViewModel

class VideoAnalyticsViewModel: ViewModel() {
}
