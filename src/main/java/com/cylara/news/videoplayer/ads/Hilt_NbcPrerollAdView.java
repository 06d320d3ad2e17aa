/*
 * Abstract FrameLayout base for the preroll ad view that holds the Hilt ViewComponentManager
 * through which the view reaches its injection component. Both accessors build the manager lazily
 * and then reuse that same instance.
 */
package com.cylara.news.videoplayer.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_NbcPrerollAdView extends FrameLayout implements GeneratedComponentManagerHolder {

	/**
	 * Null until generatedComponent() or componentManager() first runs; whichever is called first
	 * creates it and the other reuses it.
	 */
	public ViewComponentManager componentManager;
	public boolean injected;

	public Hilt_NbcPrerollAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final GeneratedComponentManager<?> componentManager() {
		if (componentManager == null) {
			componentManager = new ViewComponentManager(this, false);
		}
		return componentManager;
	}

}
