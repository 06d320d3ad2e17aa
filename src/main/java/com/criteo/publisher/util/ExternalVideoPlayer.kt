/*
 * Open class that holds a context and a device utility and declares no members.
 */
package com.criteo.publisher.util

import android.content.Context

internal open class ExternalVideoPlayer(
    private val context: Context,
    private val deviceUtil: DeviceUtil
)
