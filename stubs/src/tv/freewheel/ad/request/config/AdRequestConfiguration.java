// Stand-in for the FreeWheel ad SDK's AdRequestConfiguration: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.request.config;

import java.util.ArrayList;
import java.util.List;

import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.request.config.utils.Size;

/**
 * What an ad request asks for: server, profile, player size, the site section, the video asset,
 * the visitor, key-values, capabilities and slots.
 */
public class AdRequestConfiguration {
    private final String serverUrl;
    private final String profile;
    private final Size playerSize;
    private SiteSectionConfiguration siteSectionConfiguration;
    private VideoAssetConfiguration videoAssetConfiguration;
    private VisitorConfiguration visitorConfiguration;
    private IConstants.RequestMode adRequestMode = IConstants.RequestMode.ON_DEMAND;
    private final List<KeyValueConfiguration> keyValueConfigurations = new ArrayList<>();
    private final List<CapabilityConfiguration> capabilityConfigurations = new ArrayList<>();
    private final List<TemporalSlotConfiguration> slotConfigurations = new ArrayList<>();

    public AdRequestConfiguration(String serverUrl, String profile, Size playerSize) {
        this.serverUrl = serverUrl;
        this.profile = profile;
        this.playerSize = playerSize;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getProfile() {
        return profile;
    }

    public Size getPlayerSize() {
        return playerSize;
    }

    public void setSiteSectionConfiguration(SiteSectionConfiguration configuration) {
        siteSectionConfiguration = configuration;
    }

    public SiteSectionConfiguration getSiteSectionConfiguration() {
        return siteSectionConfiguration;
    }

    public void setVideoAssetConfiguration(VideoAssetConfiguration configuration) {
        videoAssetConfiguration = configuration;
    }

    public VideoAssetConfiguration getVideoAssetConfiguration() {
        return videoAssetConfiguration;
    }

    public void setVisitorConfiguration(VisitorConfiguration configuration) {
        visitorConfiguration = configuration;
    }

    public VisitorConfiguration getVisitorConfiguration() {
        return visitorConfiguration;
    }

    public IConstants.RequestMode getAdRequestMode() {
        return adRequestMode;
    }

    public void setAdRequestMode(IConstants.RequestMode mode) {
        adRequestMode = mode;
    }

    public void addKeyValue(String key, String value) {
        keyValueConfigurations.add(new KeyValueConfiguration(key, value));
    }

    public List<KeyValueConfiguration> getKeyValueConfigurations() {
        return keyValueConfigurations;
    }

    public void addCapabilityConfiguration(CapabilityConfiguration configuration) {
        capabilityConfigurations.add(configuration);
    }

    public void addSlotConfiguration(TemporalSlotConfiguration configuration) {
        slotConfigurations.add(configuration);
    }
}
