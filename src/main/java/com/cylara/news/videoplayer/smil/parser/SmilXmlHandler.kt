/*
 * Builds a SmilContent from SAX element callbacks as they arrive. Callers read content after
 * parsing ends. The first video element creates the Video, ref elements fill any src or title
 * still missing, and each textstream appends one TextStream. Source attributes pass through
 * applySourceAttributes, which rewrites src and type.
 */
package com.cylara.news.videoplayer.smil.parser

import com.cylara.news.videoplayer.smil.MediaReference
import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.smil.TextStream
import com.cylara.news.videoplayer.smil.Video

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

import java.util.Locale

/**
 * XML parser for SMIL Captions
 */
class SmilXmlHandler : DefaultHandler() {
    /**
     * Retrieves the parsed values for video's text track sources
     */
    val content: SmilContent = SmilContent()

    override fun startElement(uri: String, localName: String, qName: String, attrs: Attributes) {
        val smilContent = content

        // Element names are lower-cased, so "Video" and "VIDEO" match the same branch.
        when (qName.lowercase(Locale.getDefault())) {

            "video" -> {
                val video = smilContent.video
                // Only the first video element is kept, and later ones are ignored.
                if (video == null) {
                    val newVideo = Video()
                    attrs.applySourceAttributes(newVideo)
                    newVideo.title = attrs.getValue("title")
                    smilContent.video = newVideo
                }
            }
            "ref" -> {
                // A ref seen before any video element creates the Video itself.
                val video = smilContent.video ?: Video().also { smilContent.video = it }
                val videoSrc = video.src
                // A src set earlier by video or ref is never overwritten here.
                if (videoSrc.isNullOrEmpty()) {
                    video.src = attrs.getValue("src")
                }
                val videoTitle = video.title
                if (videoTitle.isNullOrEmpty()) {
                    video.title = attrs.getValue("title")
                }
                attrs.getValue("abstract")
            }
            "textstream" -> {
                val textStreams = smilContent.textStreams
                val textStream = TextStream()
                attrs.applySourceAttributes(textStream)
                attrs.getValue("closedCaptions")
                textStream.language = attrs.getValue("lang")
                // Text streams keep their document order, and duplicates are kept too.
                textStreams.add(textStream)
            }
        }

        if ("param".equals(qName, ignoreCase = true) &&
            "isException".equals(attrs.getValue("name"), ignoreCase = true)
        ) {
            smilContent.javaClass
        }
    }

    companion object {
        fun Attributes.applySourceAttributes(source: MediaReference) {
            // Every space becomes %20, so "a b.xml" gives "a%20b.xml". A missing attribute leaves
            // the field null.
            source.src = getValue("src")?.replace(" ".toRegex(), "%20")
            // "ttaf" becomes "ttml", so "text/ttaf+xml" gives "text/ttml+xml".
            source.type = getValue("type")?.replace("ttaf", "ttml")
        }
    }
}
