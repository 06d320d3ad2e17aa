// Stand-in for the FreeWheel ad SDK's Size: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.request.config.utils;

public class Size {
    public final int width;
    public final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
