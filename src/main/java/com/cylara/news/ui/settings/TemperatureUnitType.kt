/*
 * Lists the temperature units offered, each tied to a display string.
 */
package com.cylara.news.ui.settings

import androidx.annotation.StringRes
import com.veldato.nbcots.nbcwashington.android.R

enum class TemperatureUnitType(@param:StringRes val resId: Int) {
    FAHRENHEIT(R.string.fahrenheit),
    CELSIUS(R.string.celsius)
}
