package com.cylara.news.ui.forecast;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that never consumes touch events.
 */
public final class NoOpTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        return false;
    }
}
