// Stand-in for the FreeWheel ad SDK's VisitorConfiguration: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.request.config;

public class VisitorConfiguration {
    private String customId;

    public String getCustomId() {
        return customId;
    }

    public void setCustomId(String customId) {
        this.customId = customId;
    }
}
