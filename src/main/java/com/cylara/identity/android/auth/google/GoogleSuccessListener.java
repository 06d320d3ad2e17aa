/*
 * Forwards a successful Google Play services task result, unchanged, to the wrapped one-argument
 * callback.
 */
package com.cylara.identity.android.auth.google;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class GoogleSuccessListener implements OnSuccessListener {
    public final Function1 callback;
    public final int index;

    public GoogleSuccessListener(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function1 = this.callback;
        // Both branches do the same thing; GoogleOneTapSignInTask passes 0 with an
        // IntentSenderLaunchCallback.
        switch (this.index) {
            case 0: {
                function1.invoke(obj);
                return;
            }
            default: {
                function1.invoke(obj);
                return;
            }
        }
    }
}
