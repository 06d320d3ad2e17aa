/*
 * Declares an empty class with no members or behavior.
 */
package com.cylara.news.ui.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
class TeamPickerViewModel
