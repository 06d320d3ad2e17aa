// Stand-in for the FreeWheel ad SDK's CreativeRenditionAsset: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

public class CreativeRenditionAsset {
    private final String name;

    public CreativeRenditionAsset(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
