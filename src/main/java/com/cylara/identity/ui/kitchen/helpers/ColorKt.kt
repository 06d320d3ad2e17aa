/*
 * Converts a packed color Long to a hex string by joining its red, green, blue and then alpha
 * channels.
 */
package com.cylara.identity.ui.kitchen.helpers

import androidx.compose.ui.graphics.Color

internal fun colorToHex(long: Long) = channelToHex(Color(long).red) + channelToHex(Color(long).green) + channelToHex(Color(long).blue) + channelToHex(Color(long).alpha)

internal fun channelToHex(float: Float) = "${(float * 255).toInt().toString(16).takeLast(2)}"
