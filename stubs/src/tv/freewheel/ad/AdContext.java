// Stand-in for the FreeWheel ad SDK's AdContext: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

/**
 * An ad context without an ad server: a submitted request completes successfully, on the main
 * thread, with no ads and no slots, so callers go straight on to their content.
 */
public class AdContext implements IAdContext {
    private final AdManager adManager;
    private final IConstants constants = new Constants();
    private final HashMap<String, CopyOnWriteArrayList<IEventListener>> listeners = new HashMap<>();
    private final List<FWOMSDKFriendlyObstructionConfiguration> friendlyObstructions = new ArrayList<>();
    private final List<ISlot> slots = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private float adVolume = 1f;
    private Activity activity;
    private ViewGroup videoDisplayBase;
    private AdResponse adResponse;

    AdContext(AdManager adManager) {
        this.adManager = adManager;
    }

    public AdManager getAdManager() {
        return adManager;
    }

    @Override
    public IConstants getConstants() {
        return constants;
    }

    @Override
    public float getAdVolume() {
        return adVolume;
    }

    @Override
    public void setAdVolume(float volume) {
        adVolume = volume;
    }

    @Override
    public void addEventListener(String eventName, IEventListener listener) {
        synchronized (listeners) {
            CopyOnWriteArrayList<IEventListener> list = listeners.get(eventName);
            if (list == null) {
                list = new CopyOnWriteArrayList<>();
                listeners.put(eventName, list);
            }
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    @Override
    public void removeEventListener(String eventName, IEventListener listener) {
        synchronized (listeners) {
            CopyOnWriteArrayList<IEventListener> list = listeners.get(eventName);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void registerVideoDisplayBase(ViewGroup base) {
        this.videoDisplayBase = base;
    }

    @Override
    public void loadExtension(String className) {
    }

    @Override
    public void addFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration configuration) {
        if (configuration != null) {
            friendlyObstructions.add(configuration);
        }
    }

    @Override
    public void removeFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration configuration) {
        friendlyObstructions.remove(configuration);
    }

    /**
     * Answers the request with an empty response: EVENT_REQUEST_COMPLETE with success true is
     * posted to the main thread.
     */
    @Override
    public void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds) {
        adResponse = new AdResponse(new ArrayList<Ad>());
        slots.clear();
        final HashMap<String, Object> data = new HashMap<>();
        data.put(constants.INFO_KEY_SUCCESS(), Boolean.TRUE);
        mainHandler.post(() -> dispatch(new Event(constants.EVENT_REQUEST_COMPLETE(), data)));
    }

    private void dispatch(IEvent event) {
        CopyOnWriteArrayList<IEventListener> list;
        synchronized (listeners) {
            list = listeners.get(event.getType());
        }
        if (list != null) {
            for (IEventListener listener : list) {
                listener.run(event);
            }
        }
    }

    @Override
    public List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass) {
        return new ArrayList<>(slots);
    }

    @Override
    public ISlot getSlotByCustomId(String customId) {
        for (ISlot slot : slots) {
            if (slot.getCustomId() != null && slot.getCustomId().equals(customId)) {
                return slot;
            }
        }
        return null;
    }

    /**
     * The response of the last request; null before one was submitted.
     */
    public AdResponse getAdResponse() {
        return adResponse;
    }

    private static final class Event implements IEvent {
        private final String type;
        private final HashMap<String, Object> data;

        Event(String type, HashMap<String, Object> data) {
            this.type = type;
            this.data = data;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public HashMap<String, Object> getData() {
            return data;
        }
    }
}
