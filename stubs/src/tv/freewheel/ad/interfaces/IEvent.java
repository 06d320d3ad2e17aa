// Stand-in for the FreeWheel ad SDK's IEvent: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.interfaces;

import java.util.HashMap;

/**
 * An event of the ad context: its type (one of the IConstants event names) and its info map.
 */
public interface IEvent {
    String getType();

    HashMap<String, Object> getData();
}
