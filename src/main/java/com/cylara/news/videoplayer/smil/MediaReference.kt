/*
 * Base type for a SMIL media entry, holding a source and a type.
 */
package com.cylara.news.videoplayer.smil

open class MediaReference() {
    var src: String? = null
    var type: String? = null
}
