/*
 * Asks the app in profile.appPackage for a token by opening the cross-app-request URI with a VIEW
 * intent whose extra carries this app's package and display name. No-history keeps the opened
 * screen out of the back stack once the user leaves it, and reorder-to-front brings a running
 * instance forward.
 */
package com.cylara.identity.helpers

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.cylara.identity.android.integration.IdentityCrossAppContract
import com.cylara.identity.crossapp.CrossAuthProfile
import com.cylara.identity.ext.appName

class CrossAppRequestSender(private val context: Context): CrossAppTokenRequester {
  override fun requestToken(profile: CrossAuthProfile) {
    context.startActivity(
      Intent(
        Intent.ACTION_VIEW,
        Uri.parse("nbc://cross-app-request")
      ).apply {
        putExtra(
          "EXTRA-REQUEST-APP-DATA",
          IdentityCrossAppContract.CrossAppMessage(
            packageName = context.applicationContext.packageName,
            appName = context.appName
          )
        )
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        setPackage(profile.appPackage)
      }
    )
  }
}
