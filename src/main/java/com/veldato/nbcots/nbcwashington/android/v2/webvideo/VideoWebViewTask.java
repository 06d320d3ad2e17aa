/*
 * Single-method contract for an operation applied to one VideoWebView, implemented by the pause,
 * resume and reset-context tasks.
 */
package com.veldato.nbcots.nbcwashington.android.v2.webvideo;

public interface VideoWebViewTask
{
	public void process(VideoWebView webView);
}
