// Stand-in for the FreeWheel ad SDK's IConstants: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.interfaces;

/**
 * Event names, info keys and option enums of the ad SDK.
 */
public interface IConstants {
    enum TimePositionClass { PREROLL, MIDROLL, POSTROLL, OVERLAY, DISPLAY, PAUSE_MIDROLL }

    enum IdType { CUSTOM, FW, GROUP }

    enum VideoAssetDurationType { EXACT, VARIABLE }

    enum VideoAssetAutoPlayType { ATTENDED, UNATTENDED, NONE }

    enum RequestMode { ON_DEMAND, LIVE }

    enum CapabilityStatus { ON, OFF }

    enum FWFriendlyObstructionPurpose { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }

    String EVENT_REQUEST_COMPLETE();

    String EVENT_SLOT_STARTED();

    String EVENT_SLOT_ENDED();

    String EVENT_SLOT_IMPRESSION();

    String EVENT_AD_IMPRESSION();

    String EVENT_AD_CLICK();

    String EVENT_TYPE_CLICK();

    String INFO_KEY_SUCCESS();

    String INFO_KEY_SLOT_CUSTOM_ID();

    String INFO_KEY_AD_ID();

    String INFO_KEY_ADINSTANCE();

    String CAPABILITY_RECORD_VIDEO_VIEW();
}
