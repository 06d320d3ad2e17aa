package com.cylara.stubs.device;

import com.mparticle.MParticle;
import java.security.SecureRandom;

/**
 * Stand-in for mParticle's identity service, which the SDK reaches only over https and which can't
 * be had on this machine: the started SDK gets a current user, with a random id as the service
 * assigns one to a new device, as it would on a device online.
 */
public final class MParticleIdentity {
    private MParticleIdentity() {}

    public static void identify() {
        MParticle mParticle = MParticle.getInstance();
        if (mParticle != null && mParticle.Identity().getCurrentUser() == null) {
            mParticle.Internal().a().a(new SecureRandom().nextLong() & Long.MAX_VALUE, false);
        }
    }
}
