/*
 * Static helpers that build platform credential requests and wrap text segmentation. Each one
 * makes exactly one platform call or cast.
 */
package androidx.compose.foundation.text.input.internal;

import android.credentials.CreateCredentialRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;
import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class d {
    /**
     * Always true: every builder passed through here asks for app info to be sent to the provider.
     */
    public static CreateCredentialRequest.Builder setAlwaysSendAppInfoToProvider(CreateCredentialRequest.Builder builder) {
        return builder.setAlwaysSendAppInfoToProvider(true);
    }

    /**
     * Despite the name, this always sets the system-provider requirement to false and never to
     * true.
     */
    public static CreateCredentialRequest.Builder setSystemProviderRequired(CreateCredentialRequest.Builder builder) {
        return builder.setIsSystemProviderRequired(false);
    }

    /**
     * The type string comes last here but first in the platform constructor, while the two bundles
     * keep their order.
     */
    public static CredentialOption.Builder createCredentialOption(Bundle bundle, Bundle bundle2, String str) {
        return new CredentialOption.Builder(str, bundle, bundle2);
    }

    /**
     * Segment boundaries follow grapheme clusters of the text, measured with the given paint.
     */
    public static GraphemeClusterSegmentFinder createGraphemeClusterSegmentFinder(CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static void noop() {
    }

    public static GetCredentialRequest.Builder createGetCredentialRequest(Bundle bundle) {
        return new GetCredentialRequest.Builder(bundle);
    }

    public static void addCredentialOption(GetCredentialRequest.Builder builder, CredentialOption credentialOption) {
        builder.addCredentialOption(credentialOption);
    }

    /**
     * Unchecked cast: a non-SegmentFinder object throws ClassCastException, while null passes
     * through.
     */
    public static SegmentFinder toSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }
}
