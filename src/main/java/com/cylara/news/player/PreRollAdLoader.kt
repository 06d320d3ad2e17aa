/*
 * Starts the preroll ad. loadPreRollAd suspends to fetch the mParticle id from the auth
 * repository, then switches to the main dispatcher and posts a PrerollAdStarter onto the
 * fragment's ad view. The starter gets obstruction and advertising settings, the content path,
 * live and autoplay flags, and the location.
 */
package com.cylara.news.player

import com.cylara.news.videoplayer.ads.PrerollAdStarter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches the mParticle id and posts the preroll ad start on the main thread.
 */
internal suspend fun PlayerFragment.loadPreRollAd() {
    val mParticleId = viewModel.authRepository.getMParticleId()
    withContext(Dispatchers.Main) {
        postPreRollAd(mParticleId)
    }
}

private fun PlayerFragment.postPreRollAd(mParticleId: String) {
    // Nothing is posted when there is no ad view.
    prerollAdView?.let { adView ->
        adView.post(
            PrerollAdStarter(
                adView,
                configUtils.shouldAddObstructions(),
                viewModel.videoConfig.contentPath,
                viewModel.videoConfig.isLive,
                location?.let {
                    // Sent as "lat,long", for example "40.7,-74.0"; empty when there is no
                    // location or either coordinate is exactly 0.0.
                    if (it.latitude != 0.0 && it.longitude != 0.0)
                        "${it.latitude},${it.longitude}"
                    else ""
                } ?: "",
                configUtils.getAdvertising(),
                viewModel.videoConfig.autoPlay,
                mParticleId
            )
        )
    }
}
