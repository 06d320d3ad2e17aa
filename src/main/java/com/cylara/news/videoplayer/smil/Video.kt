/*
 * The SMIL video entry: a media reference with a title.
 */
package com.cylara.news.videoplayer.smil

class Video() : MediaReference() {
    var title: String? = null
}
