/*
 * Click handler for one row of the playback-speed list that applies that row's speed to the
 * control view and then closes the settings window.
 */
package com.cylara.news.videoplayer.view;

import android.view.View;

public final class PlaybackSpeedClickListener implements View.OnClickListener {
	public final int position;
	public final NbcPlayerControlView.PlaybackSpeedAdapter adapter;
	public final NbcPlayerControlView controlView;

	public PlaybackSpeedClickListener(int i, NbcPlayerControlView.PlaybackSpeedAdapter playbackSpeedAdapter, NbcPlayerControlView nbcPlayerControlView) {
		this.position = i;
		this.adapter = playbackSpeedAdapter;
		this.controlView = nbcPlayerControlView;
	}

	@Override
	public final void onClick(View view) {
		int i = this.position;
		NbcPlayerControlView.PlaybackSpeedAdapter playbackSpeedAdapter = this.adapter;
		int i2 = playbackSpeedAdapter.selectedIndex;
		NbcPlayerControlView nbcPlayerControlView = this.controlView;
		// Clicking the row that is already selected skips the speed change but still dismisses the
		// window; e.g. position 2 with selectedIndex 2 only closes it.
		if (i != i2) {
			NbcPlayerControlView.applyPlaybackSpeed(nbcPlayerControlView, playbackSpeedAdapter.playbackSpeeds[i]);
		}
		float[] fArr = NbcPlayerControlView.PLAYBACK_SPEEDS;
		nbcPlayerControlView.dismissSettingsWindow();
	}
}
