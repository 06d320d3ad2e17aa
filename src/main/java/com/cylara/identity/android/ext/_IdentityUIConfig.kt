/*
 * Turns a color resource into a lowercase "#rrggbb" string with alpha masked off.
 */
package com.cylara.identity.android.ext

import android.content.res.Resources

import androidx.annotation.ColorRes

fun Resources.colorToHex(@ColorRes colorRes: Int) = "#" + this.getColor(colorRes, null).and(0xffffff).toString(16).padStart(6, '0')
