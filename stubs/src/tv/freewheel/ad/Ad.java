// Stand-in for the FreeWheel ad SDK's Ad: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import java.util.List;

public class Ad {
    private final int adId;
    private final List<Creative> creatives;

    public Ad(int adId, List<Creative> creatives) {
        this.adId = adId;
        this.creatives = creatives;
    }

    public int getAdId() {
        return adId;
    }

    public List<Creative> getCreatives() {
        return creatives;
    }
}
