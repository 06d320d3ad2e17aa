// Stand-in for the FreeWheel ad SDK's AdManager: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import android.content.Context;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IAdManager;

/**
 * One manager per process; it makes the ad contexts for the network set on it.
 */
public class AdManager implements IAdManager {
    private static AdManager instance;

    private final Context context;
    private int networkId;

    private AdManager(Context context) {
        this.context = context;
    }

    public static synchronized IAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void setNetwork(int networkId) {
        this.networkId = networkId;
    }

    public int getNetwork() {
        return networkId;
    }

    @Override
    public IAdContext newContext() {
        return new AdContext(this);
    }

    /**
     * Fixed here; the SDK returns its version string.
     */
    public String getAdManagerVersion() {
        return "stand-in";
    }
}
