/*
 * Bundles a view with a purpose and a free-text description, holding the view through WeakView and
 * recording its class name at construction.
 */
package com.iab.omid.library.freewheeltv.internal;

import android.view.View;

import com.iab.omid.library.freewheeltv.adsession.FriendlyObstructionPurpose;
import com.iab.omid.library.freewheeltv.weakreference.WeakView;

/**
 * FriendlyObstruction wraps a View with a String reason
 */

public class FriendlyObstruction {

    public final String className;
    public final WeakView view;
    public final FriendlyObstructionPurpose purpose;
    public final String detailedDescription;

    public FriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String detailedDescription) {
        this.view = new WeakView(view);
        // getCanonicalName returns null for anonymous and local classes, so className can be null.
        this.className = view.getClass().getCanonicalName();
        this.purpose = purpose;
        this.detailedDescription = detailedDescription;
    }
}
