// Stand-in for the FreeWheel ad SDK's temporal slot: not served by the registry. Only the members the app calls.
package tv.freewheel.ad;

import android.os.SystemClock;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.List;

import tv.freewheel.ad.interfaces.IConstants;
import tv.freewheel.ad.interfaces.ISlot;
import tv.freewheel.renderers.temporal.VideoAdView;

/**
 * A break of ads from an ad response. Playing it puts an ad view into the context's display base
 * and runs its ads one after another for their creatives' durations (on the main thread's clock):
 * slot started, an impression per ad, slot ended.
 */
class Slot implements ISlot {
    private final AdContext context;
    private final String customId;
    private final List<Ad> ads;
    private final double totalDuration;
    private VideoAdView adView;
    private int next;
    private long adStartedAt;
    private long remainingAtPause;
    private long remainingOfAd;
    private long playedOfSlot;
    private boolean running;
    private final Runnable advance = this::playNextAd;

    Slot(AdContext context, String customId, List<Ad> ads) {
        this.context = context;
        this.customId = customId;
        this.ads = ads;
        double total = 0;
        for (Ad ad : ads) total += duration(ad);
        this.totalDuration = total;
    }

    private static double duration(Ad ad) {
        return ad.getCreatives().isEmpty() ? 0 : ad.getCreatives().get(0).getDuration();
    }

    @Override
    public String getCustomId() {
        return customId;
    }

    @Override
    public double getPlayheadTime() {
        long now = running ? SystemClock.uptimeMillis() - adStartedAt : 0;
        return (playedOfSlot + now) / 1000.0;
    }

    @Override
    public double getTotalDuration() {
        return totalDuration;
    }

    @Override
    public void play() {
        ViewGroup base = context.getVideoDisplayBase();
        if (base != null) {
            adView = new VideoAdView(base.getContext());
            base.addView(adView);
        }
        next = 0;
        playedOfSlot = 0;
        context.fire(context.getConstants().EVENT_SLOT_STARTED(), data());
        playNextAd();
    }

    private void playNextAd() {
        if (running) playedOfSlot += SystemClock.uptimeMillis() - adStartedAt;
        running = false;
        if (next >= ads.size()) {
            end();
            return;
        }
        Ad ad = ads.get(next++);
        AdInstance instance = new AdInstance();
        HashMap<String, Object> data = data();
        IConstants constants = context.getConstants();
        data.put(constants.INFO_KEY_AD_ID(), ad.getAdId());
        data.put(constants.INFO_KEY_ADINSTANCE(), instance);
        // This stub renders no media: the ad view it added stays empty, and each ad only lasts as
        // long as a timer on the main handler set to its first creative's duration. The FreeWheel
        // SDK instead plays the creative renditions in the ad view.
        start((long) (duration(ad) * 1000));
        context.fire(constants.EVENT_AD_IMPRESSION(), data);
    }

    private void start(long millis) {
        running = true;
        adStartedAt = SystemClock.uptimeMillis();
        remainingOfAd = millis;
        context.getMainHandler().postDelayed(advance, millis);
    }

    private void end() {
        removeView();
        context.fire(context.getConstants().EVENT_SLOT_ENDED(), data());
    }

    private void removeView() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }

    private HashMap<String, Object> data() {
        HashMap<String, Object> data = new HashMap<>();
        data.put(context.getConstants().INFO_KEY_SLOT_CUSTOM_ID(), customId);
        return data;
    }

    @Override
    public void pause() {
        if (!running) return;
        context.getMainHandler().removeCallbacks(advance);
        long played = SystemClock.uptimeMillis() - adStartedAt;
        playedOfSlot += played;
        remainingAtPause = Math.max(0, remainingOfAd - played);
        running = false;
    }

    @Override
    public void resume() {
        if (running || adView == null) return;
        start(remainingAtPause);
    }

    /** Ends the break at once, without further events. */
    @Override
    public void stop() {
        context.getMainHandler().removeCallbacks(advance);
        running = false;
        removeView();
    }
}
