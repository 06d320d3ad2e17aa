// Stand-in for the comScore SDK's StreamingAnalytics (see com.comscore.Analytics). Only the members the app
// calls; it follows the playback state the player reports and sends nothing.
package com.comscore.streaming;

public final class StreamingAnalytics {
    enum State { IDLE, PLAYING, PAUSED, BUFFERING, SEEKING }

    private State state = State.IDLE;
    private ContentMetadata metadata;
    private AdvertisementMetadata adMetadata;
    private long position;

    /** Starts a new playback session: the next play is a new content's. */
    public synchronized void createPlaybackSession() {
        state = State.IDLE;
        metadata = null;
        adMetadata = null;
        position = 0;
    }

    public synchronized void setMetadata(ContentMetadata contentMetadata) {
        metadata = contentMetadata;
        adMetadata = null;
    }

    /** An ad's metadata: the ad plays until the content's metadata is set again. */
    public synchronized void setMetadata(AdvertisementMetadata advertisementMetadata) {
        adMetadata = advertisementMetadata;
    }

    public synchronized void notifyPlay() {
        state = State.PLAYING;
    }

    public synchronized void notifyPause() {
        state = State.PAUSED;
    }

    public synchronized void notifyEnd() {
        state = State.IDLE;
        position = 0;
    }

    public synchronized void notifySeekStart() {
        state = State.SEEKING;
    }

    public synchronized void startFromPosition(long positionMillis) {
        position = positionMillis;
    }

    public synchronized void notifyBufferStart() {
        state = State.BUFFERING;
    }

    public synchronized void notifyBufferStop() {
        if (state == State.BUFFERING) state = State.PLAYING;
    }
}
