// Stand-in for the FreeWheel ad SDK's Creative: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import java.util.List;
import java.util.Map;

/**
 * One creative of an ad: its duration in seconds, its renditions and its parameters.
 */
public class Creative {
    private final double duration;
    private final List<CreativeRendition> creativeRenditions;
    private final Map<String, Object> parameters;

    public Creative(double duration, List<CreativeRendition> creativeRenditions, Map<String, Object> parameters) {
        this.duration = duration;
        this.creativeRenditions = creativeRenditions;
        this.parameters = parameters;
    }

    public double getDuration() {
        return duration;
    }

    public List<CreativeRendition> getCreativeRenditions() {
        return creativeRenditions;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
}
