// Stand-in for the FreeWheel ad SDK's SiteSectionConfiguration: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.request.config;

import tv.freewheel.ad.interfaces.IConstants;

public class SiteSectionConfiguration {
    private final String id;
    private final IConstants.IdType idType;
    private String fallbackId;

    public SiteSectionConfiguration(String id, IConstants.IdType idType) {
        this.id = id;
        this.idType = idType;
    }

    public String getId() {
        return id;
    }

    public IConstants.IdType getIdType() {
        return idType;
    }

    public String getFallbackId() {
        return fallbackId;
    }

    public void setFallbackId(String fallbackId) {
        this.fallbackId = fallbackId;
    }
}
