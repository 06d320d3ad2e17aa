// Stand-in for the FreeWheel ad SDK's IAdContext: not served by the registry. Only the members the app calls.
package tv.freewheel.ad.interfaces;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import tv.freewheel.ad.request.config.AdRequestConfiguration;
import tv.freewheel.extension.openmeasurement.FWOMSDKFriendlyObstructionConfiguration;

/**
 * One ad request and the slots it answered with.
 */
public interface IAdContext {
    IConstants getConstants();

    float getAdVolume();

    void setAdVolume(float volume);

    void addEventListener(String eventName, IEventListener listener);

    void removeEventListener(String eventName, IEventListener listener);

    void setActivity(Activity activity);

    void registerVideoDisplayBase(ViewGroup base);

    void loadExtension(String className);

    void addFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration configuration);

    void removeFriendlyObstruction(FWOMSDKFriendlyObstructionConfiguration configuration);

    void submitRequestWithConfiguration(AdRequestConfiguration configuration, double timeoutSeconds);

    List<ISlot> getSlotsByTimePositionClass(IConstants.TimePositionClass timePositionClass);

    ISlot getSlotByCustomId(String customId);
}
