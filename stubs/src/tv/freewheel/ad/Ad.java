// Stand-in for the FreeWheel ad SDK's Ad: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.List;

public class Ad {
    private int adId;
    private final List<Creative> creatives = new ArrayList<>();

    public int getAdId() {
        return adId;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }
}
