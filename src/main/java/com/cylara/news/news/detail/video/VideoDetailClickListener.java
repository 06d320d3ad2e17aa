/*
 * Click handler that starts playback of the fragment's current video, marking it as a first play
 * for continuous-play tracking.
 */
package com.cylara.news.news.detail.video;

import android.view.View;

import com.cylara.news.analytics.adobe.ContinuousPlay;
import com.cylara.news.news.detail.DetailBaseFragment;

public final class VideoDetailClickListener implements View.OnClickListener {
    public final VideoDetailFragment fragment;

    public VideoDetailClickListener(final VideoDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        final ContinuousPlay continuousPlay = ContinuousPlay.FIRST_PLAY;
        final DetailBaseFragment fragment = this.fragment;
        // The mode is set before playVideo is called, so anything playVideo reads sees FIRST_PLAY.
        fragment.setContinuousPlay(continuousPlay);
        fragment.playVideo(fragment.getCurrentVideo());
    }
}
