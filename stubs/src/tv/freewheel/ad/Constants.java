// Stand-in for the FreeWheel ad SDK's constants object: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import tv.freewheel.ad.interfaces.IConstants;

/**
 * The event names and info keys an ad context reports with.
 */
public class Constants implements IConstants {
    @Override public String EVENT_REQUEST_COMPLETE() { return "requestComplete"; }

    @Override public String EVENT_SLOT_STARTED() { return "slotStarted"; }

    @Override public String EVENT_SLOT_ENDED() { return "slotEnded"; }

    @Override public String EVENT_SLOT_IMPRESSION() { return "slotImpression"; }

    @Override public String EVENT_AD_IMPRESSION() { return "defaultImpression"; }

    @Override public String EVENT_AD_CLICK() { return "defaultClick"; }

    @Override public String EVENT_TYPE_CLICK() { return "CLICK"; }

    @Override public String INFO_KEY_SUCCESS() { return "success"; }

    @Override public String INFO_KEY_SLOT_CUSTOM_ID() { return "slotCustomId"; }

    @Override public String INFO_KEY_AD_ID() { return "adId"; }

    @Override public String INFO_KEY_ADINSTANCE() { return "adInstance"; }

    @Override public String CAPABILITY_RECORD_VIDEO_VIEW() { return "recordVideoView"; }
}
