// Stand-in for the FreeWheel ad SDK's FWOMSDKFriendlyObstructionConfiguration: not served by the registry. Only the members the app calls.
package tv.freewheel.extension.openmeasurement;

import android.view.View;

import tv.freewheel.ad.interfaces.IConstants;

/**
 * A view over the ad that measurement should not count as hiding it, with its purpose and reason.
 */
public class FWOMSDKFriendlyObstructionConfiguration {
    private final View view;
    private final IConstants.FWFriendlyObstructionPurpose purpose;
    private final String detailedReason;

    public FWOMSDKFriendlyObstructionConfiguration(View view, IConstants.FWFriendlyObstructionPurpose purpose,
            String detailedReason) {
        this.view = view;
        this.purpose = purpose;
        this.detailedReason = detailedReason;
    }

    public View getView() {
        return view;
    }

    public IConstants.FWFriendlyObstructionPurpose getPurpose() {
        return purpose;
    }

    public String getDetailedReason() {
        return detailedReason;
    }
}
