/*
 * Checks that the NewsFeed converter from ApiClient's Retrofit instance turns one JSON feed into
 * the right item classes. The test builds the client with the Robolectric application, empty
 * strings and a credential provider with an empty token. It asks Retrofit for its NewsFeed
 * response-body converter and feeds it an inline document through an OkHttp response body. Each
 * item's "type" picks its class, and a module's nested items are chosen as Posts. A type with no
 * registered class falls back to NewsFeedItem and still keeps base fields such as kind.
 */
package com.cylara.news.network

import com.cylara.news.network.api.ApiClient
import com.cylara.news.network.model.Breaking
import com.cylara.news.network.model.BreakingType
import com.cylara.news.network.model.Gallery
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.Linkout
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.NewsFeed
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Score
import com.cylara.news.network.model.Section
import com.cylara.news.network.model.Video
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NewsFeedParsingTest {
    /**
     * Supplies an empty access token and a null customer id, which is enough to satisfy the
     * ApiClient constructor and retrofit signatures.
     */
    private val credentials = object : UserCredentialProvider {
        override suspend fun getAccessToken() = ""
        override fun getCustomerId(): String? = null
    }

    /**
     * One item per registered type plus one unknown type, in the order the first assertion
     * expects: 0 breaking, 1 video, 2 gallery, 3 header, 4 module, 5 meetTheTeam, 6 score-card, 7
     * the unknown type. The empty slides list and the module's three children cover empty and
     * nested lists.
     */
    private val feed = """
        {"meta": {}, "data": {"items": [
          {"type": "breaking", "kind": "BREAKING", "title": "Storm"},
          {"type": "video", "kind": "VIDEO", "id": 7, "videoID": "v7"},
          {"type": "gallery", "kind": "GALLERY", "slides": []},
          {"type": "header", "kind": "HEADER", "title": "Local"},
          {"type": "module", "name": "Top", "items": [
            {"type": "post", "kind": "POST", "title": "A"},
            {"type": "video", "kind": "VIDEO", "videoID": "v8"},
            {"type": "linkout", "kind": "LINKOUT", "url": "https://x.example/"}
          ]},
          {"type": "meetTheTeam", "title": "Team", "members": [{"type": "author", "name": "Sam"}]},
          {"type": "score-card", "gameDateTimeUtc": "2024-05-01T19:30:00Z"},
          {"type": "some-new-module", "kind": "ARTICLE"}
        ]}}
    """.trimIndent()

    @Test
    fun feedItemsParseIntoTheirRegisteredClassesAndUnknownTypesIntoTheBaseClass() {
        val client = ApiClient(RuntimeEnvironment.getApplication(), "https://feed.example/", "", "",
            "test-agent", credentials)
        // The converter comes from this Retrofit instance, so the test goes through whatever
        // converters and type registrations it carries rather than a parser built here.
        val retrofit = client.retrofit(client.baseUrl, "", "", "test-agent", credentials)
        val converter = retrofit.responseBodyConverter<NewsFeed>(NewsFeed::class.java, emptyArray())
        // Either !! fails the test with a NullPointerException if the body or its data section
        // parses to null.
        val items = converter.convert(feed.toResponseBody("application/json".toMediaType()))!!.data!!.items

        assertEquals(
            listOf(Breaking::class.java, Video::class.java, Gallery::class.java, Header::class.java,
                Section::class.java, MeetTheTeam::class.java, Score::class.java,
                NewsFeedItem::class.java),
            items.map { it.javaClass })
        // The "type" field stays in the object, so Breaking reads it as its own type as well.
        assertEquals(BreakingType.BREAKING, (items[0] as Breaking).type)
        // kind is read from the base class, so no cast is needed, unlike videoID on the next line.
        assertEquals(Kind.VIDEO, items[1].kind)
        assertEquals("v7", (items[1] as Video).videoID)
        assertEquals("Local", (items[3] as Header).title)
        // The items of a module are Posts, picked by the Post factory.
        assertEquals(listOf(Post::class.java, Video::class.java, Linkout::class.java),
            (items[4] as Section).items!!.map { it.javaClass })
        // single() also asserts that the members list holds exactly one entry.
        assertEquals("Sam", (items[5] as MeetTheTeam).members!!.single().name)
        // An unregistered type keeps what the base class reads.
        assertEquals(Kind.ARTICLE, items[7].kind)
    }
}
