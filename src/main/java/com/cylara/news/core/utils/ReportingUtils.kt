/*
 * Builds the device lines of a feedback e-mail, each with a label prefix, from the
 * android.os.Build fields, plus a final two-line block with the config's weather site code and the
 * stored device id. Every property is computed again on each read.
 */
package com.cylara.news.core.utils

import android.content.Context
import android.os.Build
import com.cylara.news.PreferenceStorage
import com.cylara.news.config.ConfigUtils
import com.veldato.nbcots.nbcwashington.android.R

/**
 * The device details appended to a feedback e-mail, one line each.
 */
class ReportingUtils(
    val context: Context,
    private val preferenceStorage: PreferenceStorage,
    private val configUtils: ConfigUtils,
) {
    /**
     * From API 31 the SoC manufacturer and model are available; older releases fall back to the
     * hardware name.
     */
    val deviceChipsetModel: String
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            "Chipset: ${Build.SOC_MANUFACTURER} ${Build.SOC_MODEL}"
        } else {
            "Chipset: ${Build.HARDWARE}"
        }

    val deviceModel: String
        get() = "Model: ${Build.MODEL}"

    val deviceBrand: String
        get() = "Brand: ${Build.BRAND}"

    val deviceName: String
        get() = "Device: ${Build.DEVICE}"

    val androidVersion: String
        get() = "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})"

    /**
     * The weather site code of the config, 0 while there is none, and the device id.
     */
    val additionalInfo: String
        get() {
            // Stays 0 when there are no configurations or any link of the chain is null.
            var siteCode = 0
            if (configUtils.hasConfigurations()) {
                val code = configUtils.configSource.configurations?.weather?.notifications?.androidSiteCode
                if (code != null) {
                    siteCode = code
                }
            }
            // With no stored id, orEmpty leaves the line as "Device id: " with nothing after it.
            return context.getString(R.string.feedback_twc_sitecode, siteCode.toString()) +
                "\n" + "Device id: ${preferenceStorage.uniqueDeviceId().orEmpty()}"
        }
}
