/*
 * An empty ViewModel with no state or methods of its own.
 */
package com.cylara.news.settings

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
