/*
 * Builds a user-agent string on demand as a no-argument function, choosing between two formats by
 * an integer fixed at construction.
 */
package app.useragent;

import android.os.Build;

import com.cylara.news.useragent.CachedUserAgentProvider;
import com.cylara.news.useragent.UserAgentBuilder;

import kotlin.jvm.functions.Function0;

import strings.StringBuilderUtils;

public final class UserAgentSupplier implements Function0 {
    public final int variant;
    public final CachedUserAgentProvider provider;

    public UserAgentSupplier(CachedUserAgentProvider cachedUserAgentProvider, int variant) {
        this.variant = variant;
        this.provider = cachedUserAgentProvider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 gives the long format; any other value, not only 1, falls to the default
        // branch, which omits the Android release and the okhttp suffix.
        switch (this.variant) {
            case 0:
                // The product name is read from the provider's builder on every call, so each
                // invoke builds a new string.
                UserAgentBuilder userAgentBuilder = this.provider.userAgentBuilder;
                return StringBuilderUtils.appendToString(new StringBuilder().append(userAgentBuilder.productName).append("/8.6.1 (com.example.localnews.android; build:2025121704; Android "), Build.VERSION.RELEASE, ") okhttp/5.1.0");
            default:
                return this.provider.userAgentBuilder.productName.concat("/8.6.1 (com.example.localnews.android; build:2025121704)");
        }
    }
}
