// Stand-in for the FreeWheel ad SDK's Creative: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.List;

public class Creative {
    private double duration;
    private final List<CreativeRendition> creativeRenditions = new ArrayList<>();

    /** The duration in seconds. */
    public double getDuration() {
        return duration;
    }

    public List<CreativeRendition> getCreativeRenditions() {
        return creativeRenditions;
    }
}
