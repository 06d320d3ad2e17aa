/*
 * Builds the app-wide Coil image loader, which fades images in, decodes SVG sources, caches
 * downloads on disk and logs through Coil's debug logger.
 */
package com.cylara.identity

import android.content.Context
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import coil3.util.DebugLogger
import okio.Path.Companion.toOkioPath

public class ImageLoaderFactory : SingletonImageLoader.Factory {
    override fun newImageLoader(context: Context): ImageLoader =
        ImageLoader.Builder(context)
            .crossfade(true)
            .components {
                add(SvgDecoder.Factory())
            }
            .diskCache {
                // Capped at 50 MiB (52,428,800 bytes) in an image_cache folder inside the app's
                // cache directory.
                DiskCache.Builder()
                    .directory(context.cacheDir.resolve("image_cache").toOkioPath())
                    .maxSizeBytes(50L * 1024 * 1024)
                    .build()
            }
            .logger(DebugLogger())
            .build()
}
