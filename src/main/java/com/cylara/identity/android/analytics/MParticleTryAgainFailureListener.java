/*
 * Reacts to a failed mParticle identity call by handing the same action type, request and resume
 * callback back to IdentityHandler.MParticleIdentity.tryAgain, so the retry repeats the original
 * request unchanged.
 */
package com.cylara.identity.android.analytics;

import com.mparticle.MParticle;
import com.mparticle.identity.IdentityApiRequest;
import com.mparticle.identity.IdentityHttpResponse;
import com.mparticle.identity.TaskFailureListener;

public final class MParticleTryAgainFailureListener implements TaskFailureListener {
    public final IdentityHandler.MParticleIdentity.MParticleActionType actionType;
    public final ResumeCallback callback;
    public final IdentityApiRequest request;

    public MParticleTryAgainFailureListener(IdentityHandler.MParticleIdentity.MParticleActionType mParticleActionType, IdentityApiRequest identityApiRequest, ResumeCallback resumeCallback) {
        this.actionType = mParticleActionType;
        this.request = identityApiRequest;
        this.callback = resumeCallback;
    }

    @Override
    public final void onFailure(IdentityHttpResponse identityHttpResponse) {
        MParticle instance = MParticle.getInstance();
        // When MParticle.getInstance() returns null, no retry is made and the callback is not
        // invoked from here, so the failure ends at this listener.
        if (instance != null) {
            IdentityHandler.MParticleIdentity.INSTANCE.tryAgain(instance, this.actionType, this.request, this.callback);
        }
    }
}
