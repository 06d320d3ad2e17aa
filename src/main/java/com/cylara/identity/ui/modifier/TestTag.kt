package com.cylara.identity.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel

/**
 * This is the default implementation for all screen tag propagation.
 * The tag is "Screen/" followed by the page event name of the view model.
 */
fun Modifier.screenTestTag(viewModel: SimpleEventDispatcherViewModel) = testTag("Screen/" + viewModel.pageName.pageEventName)
