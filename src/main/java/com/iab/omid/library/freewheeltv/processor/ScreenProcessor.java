/*
 * Builds the screen node's JSON from an object that OmidJSONUtil.c makes from four zeros, then
 * sets an output device status through OmidJSONUtil.b. The real status from OmidOutputDeviceUtil
 * is used only when the UI mode type marks the device as a television.
 */
package com.iab.omid.library.freewheeltv.processor;

import android.content.res.Configuration;
import android.view.View;

import com.iab.omid.library.freewheeltv.adsession.DeviceCategory;
import com.iab.omid.library.freewheeltv.adsession.OutputDeviceStatus;
import com.iab.omid.library.freewheeltv.utils.OmidDeviceCategoryUtil;
import com.iab.omid.library.freewheeltv.utils.OmidJSONUtil;
import com.iab.omid.library.freewheeltv.utils.OmidOutputDeviceUtil;

import org.json.JSONObject;

public class ScreenProcessor implements NodeProcessor {

    public final ViewProcessor viewProcessor;

    public ScreenProcessor(ViewProcessor viewProcessor) {
        this.viewProcessor = viewProcessor;
    }

    public final JSONObject getScreenInfo(View v) {
        JSONObject screen = OmidJSONUtil.c(0, 0, 0, 0);

        OutputDeviceStatus outputDeviceStatus = OmidOutputDeviceUtil.a;
        int currentModeType = OmidDeviceCategoryUtil.a.getCurrentModeType();
        // Maps the UI mode type: normal gives MOBILE, television gives CTV, and any other type
        // gives OTHER, so a car UI mode, for example, yields OTHER.
        DeviceCategory deviceCategory = currentModeType != Configuration.UI_MODE_TYPE_NORMAL
                ? currentModeType != Configuration.UI_MODE_TYPE_TELEVISION ? DeviceCategory.OTHER : DeviceCategory.CTV
                : DeviceCategory.MOBILE;
        // this only applies to TV
        OmidJSONUtil.b(screen,
                deviceCategory == DeviceCategory.CTV ? outputDeviceStatus : OutputDeviceStatus.UNKNOWN);

        return screen;
    }
}
