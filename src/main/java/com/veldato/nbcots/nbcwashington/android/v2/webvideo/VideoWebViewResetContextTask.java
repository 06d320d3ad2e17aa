/*
 * Restores a video web view's base context to its constructor context; this has an effect only
 * where the view uses a context wrapper.
 */
package com.veldato.nbcots.nbcwashington.android.v2.webvideo;

import com.veldato.nbcots.nbcwashington.android.common.Logger;

public class VideoWebViewResetContextTask implements VideoWebViewTask
{
	@Override
	public void process(VideoWebView webView)
	{
		Logger.logDebug("Reseting context of video web view " + webView.hashCode());
		webView.resetBaseContext();
	}
}
