/*
 * A SMIL text stream: a media reference plus its language.
 */
package com.cylara.news.videoplayer.smil

class TextStream() : MediaReference() {
    var language: String? = null
}
