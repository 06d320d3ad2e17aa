// Stand-in for the FreeWheel ad SDK's CreativeRendition: not served by the registry. Only the members the
// app calls (the SDK spells the getter this way).
package tv.freewheel.ad;

public class CreativeRendition {
    private final CreativeRenditionAsset primaryAsset;

    public CreativeRendition(CreativeRenditionAsset primaryAsset) {
        this.primaryAsset = primaryAsset;
    }

    public CreativeRenditionAsset getPrimaryCreativRenditionAsset() {
        return primaryAsset;
    }
}
