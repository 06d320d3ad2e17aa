// Stand-in for the FreeWheel ad SDK's TemporalSlotConfiguration: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.request.config;

public class TemporalSlotConfiguration {
    private final String customId;
    private final String adUnit;
    private final double timePosition;

    public TemporalSlotConfiguration(String customId, String adUnit, double timePosition) {
        this.customId = customId;
        this.adUnit = adUnit;
        this.timePosition = timePosition;
    }

    public String getCustomId() {
        return customId;
    }

    public String getAdUnit() {
        return adUnit;
    }

    public double getTimePosition() {
        return timePosition;
    }
}
