// Stand-in for the FreeWheel ad SDK's AdContext: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import tv.freewheel.ad.interfaces.IAdContext;
import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.IEvent;
import tv.freewheel.ad.interfaces.IEventListener;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.ad.request.config.KeyValueConfiguration;
import tv.freewheel.ad.request.config.SiteSectionConfiguration;
import tv.freewheel.ad.request.config.VideoAssetConfiguration;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

/**
 * An ad context: a submitted request goes to the ad server the request names, and the preroll
 * slots of its answer play their ads one after another in the registered display base.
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

    /**
     * This stub only stores the volume, while the FreeWheel SDK also applies it to the ad that is
     * playing.
     */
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

    /**
     * This stub has an empty body and loads nothing, while the FreeWheel SDK loads the extension
     * whose class name it is given.
     */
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
     * Sends the request to the configuration's ad server on a background thread and reads its
     * answer (an adResponse document: the ads with their creatives, and the temporal slots that
     * reference them). EVENT_REQUEST_COMPLETE follows on the main thread, with success false when
     * the server could not be reached in time or answered with an error or an unreadable document.
     */
    @Override
    public void submitRequestWithConfiguration(final AdRequestConfiguration configuration, final double timeoutSeconds) {
        adResponse = new AdResponse(new ArrayList<Ad>());
        slots.clear();
        Thread request = new Thread(() -> {
            boolean success;
            List<Slot> answered = new ArrayList<>();
            List<Ad> ads = new ArrayList<>();
            try {
                readResponse(fetch(configuration, timeoutSeconds), ads, answered);
                success = true;
            } catch (Exception e) {
                success = false;
            }
            final boolean ok = success;
            final HashMap<String, Object> data = new HashMap<>();
            data.put(constants.INFO_KEY_SUCCESS(), ok);
            mainHandler.post(() -> {
                if (ok) {
                    adResponse = new AdResponse(ads);
                    slots.addAll(answered);
                }
                dispatch(new Event(constants.EVENT_REQUEST_COMPLETE(), data));
            });
        }, "fw-ad-request");
        request.setDaemon(true);
        request.start();
    }

    private static String fetch(AdRequestConfiguration configuration, double timeoutSeconds) throws Exception {
        StringBuilder url = new StringBuilder(configuration.getServerUrl());
        if (url.indexOf("?") < 0) url.append('?');
        VideoAssetConfiguration asset = configuration.getVideoAssetConfiguration();
        SiteSectionConfiguration section = configuration.getSiteSectionConfiguration();
        appendParam(url, "prof", configuration.getProfile());
        appendParam(url, "nw", asset != null ? String.valueOf(asset.getNetworkId()) : "");
        appendParam(url, "caid", asset != null ? asset.getId() : "");
        appendParam(url, "vdur", asset != null ? String.valueOf(asset.getDuration()) : "");
        appendParam(url, "csid", section != null ? section.getId() : "");
        appendParam(url, "mode", configuration.getAdRequestMode().name().toLowerCase(Locale.ROOT));
        for (KeyValueConfiguration keyValue : configuration.getKeyValueConfigurations()) {
            appendParam(url, keyValue.getKey(), keyValue.getValue());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        int timeout = (int) (timeoutSeconds * 1000);
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("ad server answered " + connection.getResponseCode());
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void appendParam(StringBuilder url, String key, String value) throws Exception {
        char last = url.charAt(url.length() - 1);
        if (last != '?' && last != '&') url.append('&');
        url.append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
    }

    /** Reads the ads and the preroll slots of an adResponse document. */
    private void readResponse(String body, List<Ad> ads, List<Slot> answered) throws Exception {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(body)));
        HashMap<Integer, Ad> byId = new HashMap<>();
        NodeList adNodes = document.getElementsByTagName("ad");
        for (int i = 0; i < adNodes.getLength(); i++) {
            Element adElement = (Element) adNodes.item(i);
            List<Creative> creatives = new ArrayList<>();
            NodeList creativeNodes = adElement.getElementsByTagName("creative");
            for (int c = 0; c < creativeNodes.getLength(); c++) {
                Element creative = (Element) creativeNodes.item(c);
                Map<String, Object> parameters = new HashMap<>();
                NodeList parameterNodes = creative.getElementsByTagName("parameter");
                for (int p = 0; p < parameterNodes.getLength(); p++) {
                    Element parameter = (Element) parameterNodes.item(p);
                    parameters.put(parameter.getAttribute("name"), parameter.getTextContent());
                }
                List<CreativeRendition> renditions = new ArrayList<>();
                NodeList assetNodes = creative.getElementsByTagName("asset");
                for (int a = 0; a < assetNodes.getLength(); a++) {
                    renditions.add(new CreativeRendition(new CreativeRenditionAsset(((Element) assetNodes.item(a)).getAttribute("url"))));
                }
                creatives.add(new Creative(Double.parseDouble(creative.getAttribute("duration")), renditions, parameters));
            }
            Ad ad = new Ad(Integer.parseInt(adElement.getAttribute("adId")), creatives);
            ads.add(ad);
            byId.put(ad.getAdId(), ad);
        }
        NodeList slotNodes = document.getElementsByTagName("temporalAdSlot");
        for (int i = 0; i < slotNodes.getLength(); i++) {
            Element slotElement = (Element) slotNodes.item(i);
            // This stub drops slots of every other time position class, while the FreeWheel SDK
            // keeps the mid-roll, post-roll and other slots of its answer. So those slots never
            // reach the app here.
            if (!"preroll".equalsIgnoreCase(slotElement.getAttribute("timePositionClass"))) continue;
            List<Ad> selected = new ArrayList<>();
            NodeList references = slotElement.getElementsByTagName("adReference");
            for (int r = 0; r < references.getLength(); r++) {
                Ad ad = byId.get(Integer.parseInt(((Element) references.item(r)).getAttribute("adId")));
                if (ad != null) selected.add(ad);
            }
            if (!selected.isEmpty()) answered.add(new Slot(this, slotElement.getAttribute("customId"), selected));
        }
    }

    ViewGroup getVideoDisplayBase() {
        return videoDisplayBase;
    }

    Handler getMainHandler() {
        return mainHandler;
    }

    /** Fires an event of [type] to its listeners. */
    void fire(String type, HashMap<String, Object> data) {
        dispatch(new Event(type, data));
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

    /**
     * This stub ignores the time position class and returns every kept slot, while the FreeWheel
     * SDK returns only the slots of the class asked for. Because only preroll slots are kept,
     * asking for a mid-roll class still gives the prerolls.
     */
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
