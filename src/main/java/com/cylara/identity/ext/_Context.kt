/*
 * Returns the app's label string, or the package name when the label has no string resource.
 */
package com.cylara.identity.ext

import android.content.Context

internal val Context.appName: String
  get() {
    val applicationInfo = applicationContext.applicationInfo
    val stringId = applicationInfo.labelRes
    return if (stringId <= 0) applicationContext.packageName else getString(stringId)
  }
