/*
 * Maps a Media3 PlaybackException to the message the player UI shows, resolving strings through
 * the fragment. Only a DecoderInitializationException cause gets a specific message; every other
 * error shows the generic one.
 */
package com.cylara.news.player

import android.util.Pair

import androidx.media3.common.ErrorMessageProvider
import androidx.media3.common.PlaybackException
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil

import com.veldato.nbcots.nbcwashington.android.R

class PlaybackErrorMessageProvider(private val fragment: PlayerFragment)
    : ErrorMessageProvider<PlaybackException>{

    override fun getErrorMessage(e: PlaybackException): Pair<Int, String> {
        var message = fragment.getString(R.string.error_generic)
        val cause = e.cause
        if (cause is MediaCodecRenderer.DecoderInitializationException){
            val decoderInfo = cause.codecInfo
            // Null codec info means no decoder was picked. Either querying the device's decoders
            // threw, or none was found for the MIME type (a secure one when the content requires
            // it).
            if (decoderInfo == null) {
                val queryCause = cause.cause
                if (queryCause is MediaCodecUtil.DecoderQueryException) {
                    message = fragment.getString(R.string.error_querying_decoders)
                } else {
                    message =  if (cause.secureDecoderRequired) {
                        fragment.getString(
                            R.string.error_no_secure_decoder,
                            cause.mimeType
                        )
                    } else {
                        fragment.getString(
                            R.string.error_no_decoder,
                            cause.mimeType
                        )
                    }
                }
            } else {
                message = fragment.getString(
                    R.string.error_instantiating_decoder,
                    decoderInfo.name
                )
            }
        }
        // The code element is always 0; only the message varies.
        return  Pair.create(0, message)
    }
}
