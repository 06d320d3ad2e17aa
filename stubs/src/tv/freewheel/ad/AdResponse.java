// Stand-in for the FreeWheel ad SDK's AdResponse: not served by the registry; its ad service can't be had.
// Only the members the app calls: the ads that an ad request answered with.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.List;

public class AdResponse {
    private final List<Ad> ads = new ArrayList<>();

    public List<Ad> getAds() {
        return ads;
    }
}
