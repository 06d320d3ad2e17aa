package com.iab.omid.library.freewheeltv.internal;

import android.content.Context;

/**
 * This singleton makes Context available without being passed every time
 */
public class InstanceManager {

    public static final InstanceManager INSTANCE = new InstanceManager();
    /**
     * Unset until something assigns it; readers must handle null.
     */
    public Context context;
}
