package com.cylara.news.videoplayer.smil.downloader

import com.cylara.news.videoplayer.smil.SmilContent
import com.cylara.news.videoplayer.smil.parser.SmilXmlHandler
import javax.xml.parsers.SAXParserFactory
import okhttp3.OkHttpClient
import okhttp3.ResponseBody

/**
 * Fetches SMIL documents over the shared client and parses them into [SmilContent].
 */
object SmilDownloader {

    /**
     * Built on first use. One client is shared by every caller.
     */
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }

    /**
     * Parses the body with [SmilXmlHandler]; the body stream is read to its end.
     */
    fun parse(body: ResponseBody): SmilContent {
        val handler = SmilXmlHandler()
        // use closes the stream even when parsing throws. Parse errors reach the caller.
        body.byteStream().use { stream ->
            SAXParserFactory.newInstance().newSAXParser().parse(stream, handler)
        }
        // Whatever the handler collected, read after parsing has ended.
        return handler.content
    }
}
