/*
 * Bundles several Compose callbacks into one Function0, picked by a variant fixed at construction
 * and applied to two shared MutableState holders. Variant 0 answers whether either holder contains
 * State.Loading. Variants 1 to 4 write fixed false/null pairs, and any other variant reloads a
 * WebView held in the first holder. The holders' value types must match the chosen variant,
 * because invoke casts them without checks.
 */
package com.cylara.identity.ui.helpers;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import com.cylara.identity.state.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ComposeStateAction implements Function0 {

    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;

    public ComposeStateAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MutableState mutableState = this.firstState;
        MutableState mutableState2 = this.secondState;
        switch (this.variant) {
            case 0:
                State state = (State) mutableState.getValue();
                // getClass() throws NullPointerException on a null state, so both holders need a
                // value for variant 0. The second holder is read only when the first is not
                // loading.
                state.getClass();
                if (!(state instanceof State.Loading)) {
                    State state2 = (State) mutableState2.getValue();
                    state2.getClass();
                    if (!(state2 instanceof State.Loading)) {
                        return Boolean.FALSE;
                    }
                }
                return Boolean.TRUE;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(null);
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(null);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                mutableState2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                WebView webView = (WebView) mutableState.getValue();
                // The reload happens only when a WebView is present and the second holder's flag
                // is false. That flag must be non-null once a WebView exists, or unboxing throws.
                if (webView != null && !((Boolean) mutableState2.getValue()).booleanValue()) {
                    WebView webView2 = (WebView) mutableState.getValue();
                    if (webView2 != null) {
                        webView2.reload();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
