package com.cylara.news.player.repository

import android.content.Context
import android.os.Looper
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.text.TextRenderer

/**
 * Sets a flag on the last renderer built by the default factory when it is a text renderer.
 */
class ExoRenderersFactory(context: Context) : DefaultRenderersFactory(context) {
    /**
     * Runs after the default factory has appended its renderers, so the last list entry is the one
     * the superclass just built here.
     */
    override fun buildTextRenderers(
        context: Context,
        output: TextOutput,
        outputLooper: Looper,
        extensionRendererMode: Int,
        list: ArrayList<Renderer>
    ) {
        super.buildTextRenderers(context, output, outputLooper, extensionRendererMode, list)
        // The safe cast leaves the list untouched when the last renderer is not a TextRenderer or
        // the list is empty.
        val renderer = list.lastOrNull() as? TextRenderer
        renderer?.experimentalSetLegacyDecodingEnabled(true)
    }
}
