/*
 * Forwards the exception from a failed Google Play services task to the wrapped one-argument
 * callback.
 */
package com.cylara.identity.android.auth.google;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;

public final class GoogleFailureListener implements OnFailureListener {
    public final Function1 callback;
    public final int index;

    public GoogleFailureListener(int i, Function1 function1) {
        this.index = i;
        this.callback = function1;
    }

    @Override
    public final void onFailure(Exception exc) {
        Function1 function1 = this.callback;
        // Both branches do the same thing, so the index does not change behaviour;
        // GoogleOneTapSignInTask passes 1 and lands in the default branch.
        switch (this.index) {
            case 0: {
                function1.invoke(exc);
                return;
            }
            default: {
                function1.invoke(exc);
                return;
            }
        }
    }
}
