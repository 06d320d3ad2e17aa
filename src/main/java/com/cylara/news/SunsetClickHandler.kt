/*
 * Click listener for the sunset screen. Index 0 reports a close-icon click to uiModel, and any
 * other index reports a confirm click. The clicked view is ignored.
 */
package com.cylara.news

import android.view.View
import com.cylara.news.shared.databinding.ActivitySunsetBinding

class SunsetClickHandler(
    val activity: SunsetActivity,
    val binding: ActivitySunsetBinding,
    val index: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 ->
                activity.uiModel.onClick(binding.closeIcon)

            else ->
                activity.uiModel.onClick(binding.confirm)
        }
    }
}
