/*
 * Builds a picture-in-picture remote action. Tapping it sends a broadcast that carries a boolean
 * under the same key as the action string.
 */
package com.cylara.news.player

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import com.cylara.news.PIPActivity
import com.veldato.nbcots.nbcwashington.android.R

fun PIPActivity.createPipAction(icon: Int, requestCode: Int): RemoteAction {
    val actionIcon = Icon.createWithResource(this, icon)
    val actionTitle = getString(R.string.play_now)
    val actionDescription = getString(R.string.play_now)
    val playerControlIntent = Intent("action_media_control")
    // The extra is false only for request code 100 and true for every other code.
    playerControlIntent.putExtra("action_media_control", requestCode != 100)
    val pendingIntent = PendingIntent.getBroadcast(this, requestCode, playerControlIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    return RemoteAction(actionIcon, actionTitle, actionDescription, pendingIntent)
}
