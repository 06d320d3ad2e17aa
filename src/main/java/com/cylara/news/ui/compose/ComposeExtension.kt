package com.cylara.news.ui.compose

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import java.util.HashMap

/*
*
* Extension to track the position of each item for firing analytics impression
*
* */
fun Modifier.trackPosition(
    name: String,
    index: Int,
    map: HashMap<String, Int>
): Modifier = this then onGloballyPositioned {
        // The latest position callback wins, so an item that moves has its index overwritten.
        map[name] = index
    }
