// Stand-in for the web-unit recommendation SDK's unit on an article page: the SDK is not served by the registry and
// its recommendation service can't be had. Only the members the app calls.
package com.cyratra.android.tblweb;

import android.webkit.WebView;

/**
 * The recommendation unit of one article page. Asked for its content, it shows its slot at the end of the page the
 * web view holds; with no service to ask, the slot stays without recommendations.
 */
public final class TBLWebUnit {
    /** Appends the unit's slot to the page once, marked so that a later fetch finds it. */
    static final String SLOT_SCRIPT = "(function(){if(document.getElementById('tbl-web-unit'))return;"
            + "var s=document.createElement('div');s.id='tbl-web-unit';s.textContent='Recommended';"
            + "s.style.cssText='min-height:120px;background:#dde3ea;color:#223;padding:12px;font:16px sans-serif';"
            + "document.body.appendChild(s);})();";

    private final WebView webView;

    public TBLWebUnit(WebView webView) {
        this.webView = webView;
    }

    public void fetchContent() {
        webView.evaluateJavascript(SLOT_SCRIPT, null);
    }
}
