/*
 * Click handler for a row of the player's settings menu that opens the matching submenu or closes
 * the window, based on the holder's position.
 */
package com.cylara.news.videoplayer.view;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
	public final NbcPlayerControlView controlView;
	public final NbcPlayerControlView.SettingViewHolder viewHolder;

	public SettingClickListener(NbcPlayerControlView nbcPlayerControlView, NbcPlayerControlView.SettingViewHolder settingViewHolder) {
		this.controlView = nbcPlayerControlView;
		this.viewHolder = settingViewHolder;
	}

	@Override
	public final void onClick(View view) {
		NbcPlayerControlView.SettingViewHolder settingViewHolder = this.viewHolder;
		int i = NbcPlayerControlView.SettingViewHolder.VIEW_TYPE;
		// The position is read at click time: 0 opens the playback-speed list, 1 opens the
		// audio-track list, and any other value, such as 2, closes the settings window.
		int c = settingViewHolder.getSettingPosition();
		NbcPlayerControlView nbcPlayerControlView = this.controlView;
		if (c == 0) {
			nbcPlayerControlView.displaySettingsWindow(nbcPlayerControlView.playbackSpeedAdapter);
		} else if (c != 1) {
			float[] fArr = NbcPlayerControlView.PLAYBACK_SPEEDS;
			nbcPlayerControlView.dismissSettingsWindow();
		} else {
			nbcPlayerControlView.displaySettingsWindow(nbcPlayerControlView.audioTrackAdapter);
		}
	}
}
