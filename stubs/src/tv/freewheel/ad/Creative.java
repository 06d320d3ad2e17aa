// Stand-in for the FreeWheel ad SDK's Creative: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.List;

public class Creative {
    private final List<CreativeRendition> creativeRenditions = new ArrayList<>();

    public List<CreativeRendition> getCreativeRenditions() {
        return creativeRenditions;
    }
}
