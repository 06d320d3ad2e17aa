/*
 * One object serves as three unrelated callbacks: a platform text input request, a Play services
 * task failure listener and a bid response listener. Each callback reads the four shared fields
 * and casts them to the types it needs, so an instance only works in the role whose constructor
 * filled it. A mismatched instance fails at the first cast. The four-argument constructor fills
 * state, holder, extra and extra2 in argument order. The eight-argument one keeps only four of its
 * arguments.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration;
import androidx.compose.ui.platform.PlatformTextInputMethodRequest;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.text.input.ImeOptions;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.criteo.publisher.Bid;
import com.criteo.publisher.BidResponseListener;
import com.criteo.publisher.Criteo;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.tasks.OnFailureListener;
import com.cylara.news.ui.view.NbcAdView;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class a_2 implements PlatformTextInputMethodRequest, OnFailureListener, BidResponseListener {
    // The fields are shared by all three callbacks; their meaning depends on the constructor used.
    public final Object extra;
    public final Object extra2;
    public final Object holder;
    public final Object state;

    public a_2(Object obj, Object obj2, Object obj3, Object obj4) {
        this.state = obj;
        this.holder = obj2;
        this.extra = obj3;
        this.extra2 = obj4;
    }

    @Override
    public final InputConnection createInputConnection(EditorInfo editorInfo) {
        TransformedTextFieldState transformedTextFieldState = (TransformedTextFieldState) this.state;
        transformedTextFieldState.getClass();
        throw null;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Passes the provider, cancellation signal, executor and result callback, in the order the
        // four-argument constructor stored them, together with the exception, to a static method
        // of CredentialProviderPlayServicesImpl.
        CredentialProviderPlayServicesImpl.$r8$lambda$DXdUqnt3NaHNieUz1yrHmEmv_IE((CredentialProviderPlayServicesImpl) this.state, (CancellationSignal) this.holder, (Executor) this.extra, (CredentialManagerCallback) this.extra2, exception);
    }

    @Override
    public final void onResponse(Bid bid) {
        NbcAdView nbcAdView = (NbcAdView) this.holder;
        Lazy lazy = NbcAdView.lazyInstance;
        // String.valueOf turns a null bid into the text "null", so logging never throws here.
        Timber.a.b("BidResponseListener - onResponse - %s", new Object[]{String.valueOf(bid)});
        AdManagerAdRequest.Builder builder = (AdManagerAdRequest.Builder) this.state;
        // A null bid only skips enrichment. The same builder is used afterwards either way.
        if (bid != null) {
            Criteo.getInstance().enrichAdObjectWithBid(builder, bid);
        }
        // The ad is loaded whether or not a bid arrived, with extra as the string argument and
        // extra2 as the single requested size.
        nbcAdView.loadAd((String) this.extra, builder, new AdSize[]{(AdSize) this.extra2});
    }

    /**
     * Maps the text field state to state, the input method manager to holder, the function to
     * extra and the view configuration to extra2.
     */
    public a_2(TransformedTextFieldState transformedTextFieldState, ImeOptions imeOptions, ReceiveContentConfiguration receiveContentConfiguration, ComposeInputMethodManager composeInputMethodManager, Function1 function1, CursorAnchorInfoController cursorAnchorInfoController, TextLayoutState textLayoutState, ViewConfiguration viewConfiguration) {
        this.state = transformedTextFieldState;
        this.holder = composeInputMethodManager;
        this.extra = function1;
        this.extra2 = viewConfiguration;
    }
}
