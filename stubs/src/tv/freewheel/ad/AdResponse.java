// Stand-in for the FreeWheel ad SDK's AdResponse: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import java.util.List;

/**
 * The ads an ad request was answered with.
 */
public class AdResponse {
    private final List<Ad> ads;

    public AdResponse(List<Ad> ads) {
        this.ads = ads;
    }

    public List<Ad> getAds() {
        return ads;
    }
}
