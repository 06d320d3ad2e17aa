// Stand-in for the Airship SDK's PushProviderBridge: not served by the registry. Only the members the app calls.
package com.urbanairship.push;

import android.content.Context;

import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;

/**
 * Hands pushes and tokens that arrive through a provider's own service (here the app's FCM
 * service) to the push manager.
 */
public final class PushProviderBridge {
    private PushProviderBridge() {
    }

    public static ProcessPushRequest processPush(Class<? extends PushProvider> provider, PushMessage pushMessage) {
        return new ProcessPushRequest(provider, pushMessage);
    }

    /**
     * Records the provider's new token; the push manager tells its token listeners when it
     * changed.
     */
    public static void requestRegistrationUpdate(Context context, Class<? extends PushProvider> provider, String newToken) {
        // As the SDK does, take off first if the autopilot has not yet; without an autopilot
        // Airship stays grounded and the token is not kept.
        Autopilot.automaticTakeOff(context);
        if (!UAirship.isFlying()) {
            return;
        }
        UAirship.shared().getPushManager().onTokenUpdated(provider, newToken);
    }

    public static final class ProcessPushRequest {
        private final Class<? extends PushProvider> provider;
        private final PushMessage pushMessage;

        ProcessPushRequest(Class<? extends PushProvider> provider, PushMessage pushMessage) {
            this.provider = provider;
            this.pushMessage = pushMessage;
        }

        /**
         * Delivers the push to the push manager on the caller's thread (the messaging service
         * already runs off the main thread), after taking off as {@link #requestRegistrationUpdate}
         * does; a grounded Airship drops the push.
         */
        public void executeSync(Context context) {
            Autopilot.automaticTakeOff(context);
            if (!UAirship.isFlying()) {
                return;
            }
            UAirship.shared().getPushManager().onPushReceived(provider, pushMessage);
        }

        /**
         * This stub runs the push synchronously on the caller's thread, unlike Airship, where
         * execute processes it in the background.
         */
        public void execute(Context context) {
            executeSync(context);
        }
    }
}
