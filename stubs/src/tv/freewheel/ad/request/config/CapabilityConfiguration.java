// Stand-in for the FreeWheel ad SDK's CapabilityConfiguration: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

public class CapabilityConfiguration {
    private final String capability;
    private final IConstants.CapabilityStatus status;

    public CapabilityConfiguration(String capability, IConstants.CapabilityStatus status) {
        this.capability = capability;
        this.status = status;
    }

    public String getCapability() {
        return capability;
    }

    public IConstants.CapabilityStatus getStatus() {
        return status;
    }
}
