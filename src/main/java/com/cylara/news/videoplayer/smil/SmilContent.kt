/*
 * Parse result holding at most one video and any number of text streams.
 */
package com.cylara.news.videoplayer.smil

class SmilContent() {
    var video: Video? = null
    val textStreams = ArrayList<TextStream>()
}
