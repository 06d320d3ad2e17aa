/*
 * Pausing step for a video web view; it logs and delegates to VideoWebView.pause.
 */
package com.veldato.nbcots.nbcwashington.android.v2.webvideo;

import com.veldato.nbcots.nbcwashington.android.common.Logger;

public class VideoWebViewPauseTask implements VideoWebViewTask
{
	@Override
	public void process(VideoWebView webView)
	{
		Logger.logDebug("Pausing video web view " + webView.hashCode());
		webView.pause();
	}
}
