package com.cylara.news.videoplayer.ads

/**
 * States a preroll ad goes through, as NbcPrerollAdView reports them to its listener: REQUESTED
 * once the request is sent, PLAYING at the first ad impression, PAUSED/RESUMED with the player, and
 * COMPLETED or FAILED when the view tears down.
 */
enum class PreRollState {
    REQUESTED,
    PLAYING,
    PAUSED,
    RESUMED,
    COMPLETED,
    /**
     * Like COMPLETED, this is reported when the view tears down.
     */
    FAILED
}
