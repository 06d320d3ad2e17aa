// Stand-in for the FreeWheel ad SDK's CreativeRendition: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

public class CreativeRendition {
    private final CreativeRenditionAsset primaryCreativRenditionAsset;

    public CreativeRendition(CreativeRenditionAsset primaryCreativRenditionAsset) {
        this.primaryCreativRenditionAsset = primaryCreativRenditionAsset;
    }

    /**
     * The SDK spells this accessor without the "e" of "Creative".
     */
    public Object getPrimaryCreativRenditionAsset() {
        return primaryCreativRenditionAsset;
    }
}
