/*
 * Maps a news post's JSON fields through Gson annotations and also moves a post between Android
 * components as a Parcel. Gson fills the mutable properties by key. The Parcel path runs through
 * writeToParcel and the Parcel constructor, which handle the NewsFeedItem base fields first and
 * then every Post field in the same order and encoding. The CREATOR companion is how Android
 * rebuilds a Post, so adding, removing or moving a field means editing both methods together.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Gson can use the no-argument constructor, so any key missing from the JSON keeps its default
 * here: null, or false for enabled.
 */
open class Post : NewsFeedItem, Parcelable {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("summary")
    var summary: String? = null

    @SerializedName("sponsor")
    var sponsor: Sponsor? = null

    @SerializedName("eyebrow")
    var eyebrow: Eyebrow? = null

    @SerializedName("dateString")
    var dateString: String? = null

    @SerializedName("publishedDate")
    var publishedDate: PostDate? = null

    @SerializedName("updatedDate")
    var updatedDate: PostDate? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("uri")
    var uri: String? = null

    @SerializedName("path")
    var path: String? = null

    @SerializedName("tags")
    var tags: List<String>? = null

    @SerializedName("terms")
    var terms: List<String>? = null

    @SerializedName("collections")
    var collections: List<String>? = null

    @SerializedName("featuredImage")
    var featuredImage: FeaturedImage? = null

    @SerializedName("primaryCategory")
    var primaryCategory: PrimaryCategory? = null

    @SerializedName("attributes")
    var attributes: Attributes? = null

    @SerializedName("networkObjectID")
    var networkObjectID: String? = null

    @SerializedName("primaryTag")
    var primaryTag: PrimaryTag? = null

    @SerializedName("categories")
    var categories: List<String>? = null

    @SerializedName("urlParams")
    var urlParams: String? = null

    @SerializedName("leadVideo")
    var leadVideo: LeadVideo? = null

    @SerializedName("assets")
    var assets: Assets? = null

    /**
     * The JSON key is the singular "byline" even though it holds a list of Byline objects.
     */
    @SerializedName("byline")
    var bylines: ArrayList<Byline>? = null

    @SerializedName("originatingMarket")
    var originatingMarket: String? = null

    @SerializedName("contentSource")
    var contentSource: String? = null

    @SerializedName("nationalized")
    var nationalized: Boolean? = null

    @SerializedName("syndicateID")
    var syndicateID: String? = null

    @SerializedName("localID")
    var localID: String? = null

    @SerializedName("subtitle")
    var subtitle: String? = null

    /**
     * With no SerializedName, Gson's default naming matches this field by its own name, "enabled";
     * note below works the same way.
     */
    var enabled: Boolean = false

    @SerializedName("sport")
    var sport: String? = null

    @SerializedName("league")
    var league: String? = null

    @SerializedName("team")
    var team: String? = null

    var note: String? = null

    constructor() : super()

    /**
     * Reads fields back in the exact order writeToParcel wrote them, after super(parcel) has
     * consumed the base class part; a single mismatch shifts every later read onto the wrong
     * bytes.
     */
    constructor(parcel: Parcel) : super(parcel) {
        // writeValue tags the type before the value, so a null id comes back as null rather than
        // 0; the cast to Int yields null for that tag.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        summary = parcel.readString()
        sponsor = parcel.readParcelable(Sponsor::class.java.classLoader)
        eyebrow = parcel.readParcelable(Eyebrow::class.java.classLoader)
        dateString = parcel.readString()
        publishedDate = parcel.readParcelable(PostDate::class.java.classLoader)
        updatedDate = parcel.readParcelable(PostDate::class.java.classLoader)
        url = parcel.readString()
        uri = parcel.readString()
        path = parcel.readString()
        // createStringArrayList returns null when writeStringList was given null, so null lists
        // stay null across the round trip.
        tags = parcel.createStringArrayList()
        terms = parcel.createStringArrayList()
        collections = parcel.createStringArrayList()
        featuredImage = parcel.readParcelable(FeaturedImage::class.java.classLoader)
        primaryCategory = parcel.readParcelable(PrimaryCategory::class.java.classLoader)
        attributes = parcel.readParcelable(Attributes::class.java.classLoader)
        networkObjectID = parcel.readString()
        primaryTag = parcel.readParcelable(PrimaryTag::class.java.classLoader)
        categories = parcel.createStringArrayList()
        urlParams = parcel.readString()
        leadVideo = parcel.readParcelable(LeadVideo::class.java.classLoader)
        assets = parcel.readParcelable(Assets::class.java.classLoader)
        // readTypedList fills the supplied list in place; a null bylines is written as a count of
        // -1, so it reads back as an empty list, not null.
        val list = ArrayList<Byline>()
        // parcelableCreator obtains Byline's CREATOR, which rebuilds each element.
        parcel.readTypedList(list, parcelableCreator<Byline>())
        bylines = list
        originatingMarket = parcel.readString()
        contentSource = parcel.readString()
        nationalized = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        syndicateID = parcel.readString()
        localID = parcel.readString()
        subtitle = parcel.readString()
        // enabled travels as one byte, 1 for true and 0 for false, and any nonzero byte reads as
        // true.
        enabled = parcel.readByte() != 0.toByte()
        sport = parcel.readString()
        league = parcel.readString()
        team = parcel.readString()
        note = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The base class writes first because the Parcel constructor calls super(parcel) before it
        // reads any Post field.
        super.writeToParcel(parcel, flags)
        parcel.writeValue(id)
        parcel.writeString(title)
        parcel.writeString(summary)
        parcel.writeParcelable(sponsor, flags)
        parcel.writeParcelable(eyebrow, flags)
        parcel.writeString(dateString)
        parcel.writeParcelable(publishedDate, flags)
        parcel.writeParcelable(updatedDate, flags)
        parcel.writeString(url)
        parcel.writeString(uri)
        parcel.writeString(path)
        parcel.writeStringList(tags)
        parcel.writeStringList(terms)
        parcel.writeStringList(collections)
        parcel.writeParcelable(featuredImage, flags)
        parcel.writeParcelable(primaryCategory, flags)
        parcel.writeParcelable(attributes, flags)
        parcel.writeString(networkObjectID)
        parcel.writeParcelable(primaryTag, flags)
        parcel.writeStringList(categories)
        parcel.writeString(urlParams)
        parcel.writeParcelable(leadVideo, flags)
        parcel.writeParcelable(assets, flags)
        parcel.writeTypedList(bylines)
        parcel.writeString(originatingMarket)
        parcel.writeString(contentSource)
        parcel.writeValue(nationalized)
        parcel.writeString(syndicateID)
        parcel.writeString(localID)
        parcel.writeString(subtitle)
        parcel.writeByte(if (enabled) 1 else 0)
        parcel.writeString(sport)
        parcel.writeString(league)
        parcel.writeString(team)
        parcel.writeString(note)
    }

    /**
     * Zero means the parcelled contents carry no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android's Parcelable lookup reads a static field named CREATOR, and createFromParcel
     * delegates to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Post> {
        override fun createFromParcel(parcel: Parcel): Post {
            return Post(parcel)
        }

        override fun newArray(size: Int): Array<Post?> {
            return arrayOfNulls(size)
        }
    }
}
