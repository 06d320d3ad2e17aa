// Stand-in for the FreeWheel ad SDK's AdInstance: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A playing ad; it keeps the callback URLs of its events by event name and type.
 */
public class AdInstance {
    private final HashMap<String, List<String>> callbackUrls = new HashMap<>();

    public void addEventCallbackURL(String eventName, String eventType, String url) {
        String key = eventName + "/" + eventType;
        List<String> urls = callbackUrls.get(key);
        if (urls == null) {
            urls = new ArrayList<>();
            callbackUrls.put(key, urls);
        }
        urls.add(url);
    }

    public List<String> getEventCallbackURLs(String eventName, String eventType) {
        List<String> urls = callbackUrls.get(eventName + "/" + eventType);
        return urls == null ? new ArrayList<String>() : new ArrayList<>(urls);
    }
}
