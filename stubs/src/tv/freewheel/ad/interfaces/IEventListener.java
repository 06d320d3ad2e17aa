// Stand-in for the FreeWheel ad SDK's IEventListener: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.interfaces;

public interface IEventListener {
    void run(IEvent event);
}
