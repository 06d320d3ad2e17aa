/*
 * Holds a video post that Gson decodes from JSON and that Android passes between components as a
 * Parcelable. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * after the Post superclass has handled its own part, and CREATOR sends every parcel read back
 * through that constructor. Derived properties choose between the SMIL and HLS sources: a video
 * with no SMIL but with an m3u8 URL counts as HLS-only, which changes its playback id and whether
 * it can count as fast.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Video : Post, Parcelable {
    @SerializedName("smil")
    var smil: String? = null
        private set

    @SerializedName("length")
    var length: Long = 0
        private set

    @SerializedName("video_is_fast")
    private var isFast: Boolean? = null

    @SerializedName("liveStream")
    var liveStream: Boolean? = null
        private set

    @SerializedName("disablePreroll")
    var disablePreroll: Boolean? = null
        private set

    @SerializedName("fwSSID")
    var fwSsid: String? = null
        private set

    @SerializedName("sensitivity")
    var sensitivity: String? = null
        private set

    @SerializedName("dataSource")
    private var dataSource: String? = null

    @SerializedName("pid")
    private var pid: String? = null

    @SerializedName("videoID")
    var videoID: String? = null
        private set

    @SerializedName("canonicalUrl")
    var canonicalUrl: String? = null
        private set

    @SerializedName("feature")
    private var feature: String? = null

    @SerializedName("show")
    var show: String? = null
        private set

    @SerializedName("event")
    var event: String? = null
        private set

    @SerializedName("genre")
    var genre: String? = null
        private set

    @SerializedName("m3u8Url")
    var m3u8Url: String? = null

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var caption: String

    /**
     * For an HLS-only video this is the inherited id as text, otherwise videoID, and a null in
     * either becomes an empty string; e.g. smil null, m3u8Url set and id 42 give "42".
     */
    val playbackId: String
        get() = (if (isM3u8Only) id?.toString() else videoID).orEmpty()

    /**
     * The id analytics names the video by: its network object id, else its video id.
     */
    fun getAnalyticsId(): String = networkObjectID ?: videoID.orEmpty()

    /**
     * True only when smil is null or empty and m3u8Url is non-empty, so a video that has both
     * keeps its SMIL source.
     */
    val isM3u8Only: Boolean
        get() = smil.isNullOrEmpty() && !m3u8Url.isNullOrEmpty()

    /**
     * Because isFast is nullable, a missing key counts as false, and the flag is ignored unless
     * the video is HLS-only.
     */
    val isFastVideo: Boolean
        get() = isM3u8Only && isFast == true

    /**
     * Falls back from the inherited url to uri to m3u8Url, and ends in an empty string rather than
     * null.
     */
    val mediaUrl: String
        get() = url ?: uri ?: m3u8Url ?: ""

    constructor() : super()

    /**
     * Each read must match the type and slot of the matching write in writeToParcel; the Booleans
     * go through readValue so that null survives the round trip.
     */
    constructor(parcel: Parcel) : super(parcel) {
        smil = parcel.readString()
        length = parcel.readLong()
        liveStream = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        disablePreroll = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        fwSsid = parcel.readString()
        sensitivity = parcel.readString()
        dataSource = parcel.readString()
        pid = parcel.readString()
        videoID = parcel.readString()
        canonicalUrl = parcel.readString()
        feature = parcel.readString()
        show = parcel.readString()
        event = parcel.readString()
        genre = parcel.readString()
        m3u8Url = parcel.readString()
    }

    /**
     * The superclass writes first, so its fields come before these; any field added here needs the
     * same read, in the same slot, in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(smil)
        parcel.writeLong(length)
        parcel.writeValue(liveStream)
        parcel.writeValue(disablePreroll)
        parcel.writeString(fwSsid)
        parcel.writeString(sensitivity)
        parcel.writeString(dataSource)
        parcel.writeString(pid)
        parcel.writeString(videoID)
        parcel.writeString(canonicalUrl)
        parcel.writeString(feature)
        parcel.writeString(show)
        parcel.writeString(event)
        parcel.writeString(genre)
        parcel.writeString(m3u8Url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video {
            return Video(parcel)
        }

        override fun newArray(size: Int): Array<Video?> {
            return arrayOfNulls(size)
        }
    }
}
