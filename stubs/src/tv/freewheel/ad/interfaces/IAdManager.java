// Stand-in for the FreeWheel ad SDK's IAdManager: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.interfaces;

public interface IAdManager {
    void setNetwork(int networkId);

    IAdContext newContext();
}
