// Stand-in for the FreeWheel ad SDK's ISlot: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.interfaces;

/**
 * A break of ads at one time position; times are in seconds.
 */
public interface ISlot {
    String getCustomId();

    double getPlayheadTime();

    double getTotalDuration();

    void play();

    void pause();

    void resume();

    void stop();
}
