/*
 * Resumes a video web view after requesting music-stream audio focus and giving the view input
 * focus.
 */
package com.veldato.nbcots.nbcwashington.android.v2.webvideo;

import android.content.Context;
import android.media.AudioManager;

import com.veldato.nbcots.nbcwashington.android.common.Logger;

public class VideoWebViewResumeTask implements VideoWebViewTask
{
	@Override
	public void process(VideoWebView webView)
	{
		Logger.logDebug("Resuming video web view " + webView.hashCode());
		
		// Request audio focus for playback
		AudioManager am = (AudioManager) webView.getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
		// Uses the application context so the AudioManager is not tied to a possibly swapped base
		// context. The request passes no listener and its result is not checked.
		am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
		
		webView.requestFocus();
		webView.resume();
	}
}
