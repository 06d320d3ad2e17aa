/*
 * Stand-in for the Adobe Experience Platform Mobile SDK's Media API (the SDK is not served by the
 * registry; its media collection servers can't be had). The create*Object helpers build the info
 * maps the tracker takes; createTracker gives a tracker that records, in memory, every call made on
 * it in order, with the playhead and quality data as last updated.
 */
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Media {
    /**
     * Only Video is given here; the SDK's MediaType also has Audio.
     */
    public enum MediaType { Video }

    /**
     * The SDK's Media.Event has more constants than these, such as SeekStart and SeekComplete.
     */
    public enum Event {
        AdBreakStart,
        AdBreakComplete,
        AdStart,
        AdComplete,
        ChapterStart,
        ChapterComplete,
        BufferStart,
        BufferComplete,
        BitrateChange
    }

    private Media() {
    }

    public static MediaTracker createTracker() {
        return new RecordingTracker();
    }

    public static HashMap<String, Object> createMediaObject(String name, String id, double length, String streamType, MediaType mediaType) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("media.name", name);
        info.put("media.id", id);
        info.put("media.length", length);
        info.put("media.streamtype", streamType);
        info.put("media.type", mediaType.name().toLowerCase());
        return info;
    }

    public static HashMap<String, Object> createAdBreakObject(String name, long position, double startTime) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("adbreak.name", name);
        info.put("adbreak.position", position);
        info.put("adbreak.starttime", startTime);
        return info;
    }

    public static HashMap<String, Object> createAdObject(String name, String id, long position, double length) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("ad.name", name);
        info.put("ad.id", id);
        info.put("ad.position", position);
        info.put("ad.length", length);
        return info;
    }

    public static HashMap<String, Object> createChapterObject(String name, long position, double length, double startTime) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("chapter.name", name);
        info.put("chapter.position", position);
        info.put("chapter.length", length);
        info.put("chapter.starttime", startTime);
        return info;
    }

    public static HashMap<String, Object> createQoEObject(long bitrate, double startupTime, double fps, long droppedFrames) {
        HashMap<String, Object> info = new HashMap<>();
        info.put("qoe.bitrate", bitrate);
        info.put("qoe.startuptime", startupTime);
        info.put("qoe.fps", fps);
        info.put("qoe.droppedframes", droppedFrames);
        return info;
    }

    /** Keeps each call as "name" plus its maps; calls outside a session are kept as well. */
    private static final class RecordingTracker implements MediaTracker {
        private final List<Object[]> calls = new ArrayList<>();
        private double playhead;
        private Map<String, Object> qoe;

        private synchronized void record(String call, Map<String, ?> info, Map<String, String> contextData) {
            calls.add(new Object[] {call, info, contextData, playhead, qoe});
        }

        @Override
        public void trackSessionStart(Map<String, Object> mediaInfo, Map<String, String> contextData) {
            record("sessionStart", mediaInfo, contextData);
        }

        @Override
        public void trackPlay() {
            record("play", null, null);
        }

        @Override
        public void trackPause() {
            record("pause", null, null);
        }

        @Override
        public void trackComplete() {
            record("complete", null, null);
        }

        @Override
        public void trackSessionEnd() {
            record("sessionEnd", null, null);
        }

        @Override
        public void trackError(String errorId) {
            HashMap<String, Object> info = new HashMap<>();
            info.put("error.id", errorId);
            record("error", info, null);
        }

        @Override
        public void trackEvent(Event event, Map<String, Object> info, Map<String, String> contextData) {
            record(event.name(), info, contextData);
        }

        /**
         * Here the playhead is only stored and stamped onto each call recorded after it; nothing
         * is reported as the SDK's tracker does.
         */
        @Override
        public synchronized void updateCurrentPlayhead(double time) {
            playhead = time;
        }

        /**
         * Here the QoE data is only copied and stamped onto later recorded calls; it is not sent
         * anywhere.
         */
        @Override
        public synchronized void updateQoEObject(Map<String, Object> qoeObject) {
            qoe = qoeObject == null ? null : new HashMap<>(qoeObject);
        }
    }
}
