/*
 * Runnable that adjusts the preroll ad view's progress bar and control view by an action code. It
 * reads both views from the ad view when it runs, not when it is built, and skips any view that is
 * null at that moment.
 */
package com.cylara.news.videoplayer.ads;

import android.view.View;

public final class PrerollViewRunnable implements Runnable {
	// 0: raise the progress view, 1: hide progress and show the controller, other: hide the controller
	public final int action;
	public final NbcPrerollAdView adView;

	public PrerollViewRunnable(NbcPrerollAdView nbcPrerollAdView, int i) {
		this.action = i;
		this.adView = nbcPrerollAdView;
	}

	@Override
	public final void run() {
		switch (this.action) {
			case 0: {
				View progressBar = this.adView.progressBar;
				if (progressBar != null) {
					progressBar.bringToFront();
				}
				return;
			}
			case 1: {
				final NbcPrerollAdView nbcPrerollAdView = this.adView;
				// The two views are checked separately, so a missing progress bar still lets the
				// controller come forward and show.
				if (nbcPrerollAdView.progressBar != null) {
					nbcPrerollAdView.progressBar.setVisibility(View.GONE);
				}
				if (nbcPrerollAdView.controlView != null) {
					nbcPrerollAdView.controlView.bringToFront();
					nbcPrerollAdView.controlView.setVisibility(View.VISIBLE);
				}
				NbcPrerollAdView.logMessage("Progress hidden and Controller brought to front");
				return;
			}
			// Any action other than 0 or 1, for example 2 or -1, lands here.
			default: {
				View controlView = this.adView.controlView;
				if (controlView != null) {
					controlView.setVisibility(View.GONE);
				}
				return;
			}
		}
	}
}
