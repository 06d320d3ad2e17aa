/*
 * Reads the create-profile heading from the remote config each time it is invoked.
 */
package com.cylara.identity.viewmodels.createprofile;

import com.cylara.identity.configuration.RemoteConfigDataSource;

import kotlin.jvm.functions.Function0;

public final class RemoteConfigFunction implements Function0 {
    public final int id;
    public final RemoteConfigDataSource remoteConfig;

    public RemoteConfigFunction(RemoteConfigDataSource remoteConfigDataSource, int i) {
        this.id = i;
        this.remoteConfig = remoteConfigDataSource;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches make the same call, so the id does not change the result, and each call
        // reads the config again.
        switch (this.id) {
            case 0:
                return this.remoteConfig.getCreateProfileHeading();
            default:
                return this.remoteConfig.getCreateProfileHeading();
        }
    }
}
