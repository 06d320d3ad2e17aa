// Stand-in for the web-unit recommendation SDK's resource class (the SDK is not served): its
// colours are the app's own, as a library R's fields are once the app is packaged.
package com.cyratra.android;

public final class R {
    public static class color extends com.veldato.nbcots.nbcwashington.android.R.color {
    }
}
