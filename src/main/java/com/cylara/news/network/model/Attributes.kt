/*
 * Holds display flags and sizes for a feed item, read from JSON by Gson and passed between Android
 * components as a Parcelable. The hand-written Parcel constructor must read values in exactly the
 * order writeToParcel writes them, because a Parcel carries no field names. The two link-out
 * properties are derived from webLinkout and integratedWebView. equals, hashCode and toString all
 * cover the same fourteen stored fields, private ones included.
 */
package com.cylara.news.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Attributes : Parcelable {

    @SerializedName("size")
    var size: Size? = null

    @SerializedName("deescalating_alert")
    private var deescalatingAlert: Boolean = false

    @SerializedName("show_ad")
    private var showAd: Boolean=false

    @SerializedName("iframe")
    private var iFrame: String? = null

    @SerializedName("state")
    var state: State? = null

    /**
     * These three flags are nullable, so an absent JSON value stays null and writeValue keeps it
     * distinct from false through parceling.
     */
    @SerializedName("showLargeCard")
    val showLargeCard: Boolean?

    @SerializedName("webLinkout")
    val webLinkout: Boolean?

    @SerializedName("integratedWebView")
    val integratedWebView: Boolean?

    val isIntegratedWebLinkout: Boolean
        get() {
            // True only when both flags are exactly true; webLinkout=true with
            // integratedWebView=null gives false.
            return (webLinkout == true && integratedWebView == true)
        }

    val isExternalWebLinkout: Boolean
        get() {
            // Covers the other link-out case: webLinkout=true with integratedWebView false or null
            // gives true, while webLinkout null or false gives false whatever integratedWebView
            // holds.
            return (webLinkout == true && integratedWebView != true)
        }

    @SerializedName("height")
    val height: Int

    @SerializedName("width")
    val width: Int

    @SerializedName("heightTablet")
    val heightTablet: Int

    @SerializedName("widthTablet")
    val widthTablet: Int

    @SerializedName("fluidAd")
    val fluidAd: Boolean

    @SerializedName("showEyebrow")
    val showEyebrow: Boolean

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, so any change to field order or
     * type must be made in both places.
     */
    constructor(parcel: Parcel) {
        // A stored -1 means null; any other int indexes Size.values(), so Size's declaration order
        // must be the same when writing and reading.
        size = parcel.readInt().takeIf { it >= 0 }?.let { Size.values()[it] }
        deescalatingAlert = parcel.readByte() != 0.toByte()
        showAd = parcel.readByte() != 0.toByte()
        iFrame = parcel.readString()
        state = parcel.readInt().takeIf { it >= 0 }?.let { State.values()[it] }
        showLargeCard = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        webLinkout = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        integratedWebView = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        height = parcel.readInt()
        width = parcel.readInt()
        heightTablet = parcel.readInt()
        widthTablet = parcel.readInt()
        // These two fields are non-null, so the plain cast expects a Boolean to have been written.
        fluidAd = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        showEyebrow = parcel.readValue(Boolean::class.java.classLoader) as Boolean
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Ordinal -1 encodes null; e.g. state null writes -1, and the constructor's takeIf turns
        // it back into null.
        parcel.writeInt(size?.ordinal ?: -1)
        parcel.writeByte(if (deescalatingAlert) 1 else 0)
        parcel.writeByte(if (showAd) 1 else 0)
        parcel.writeString(iFrame)
        parcel.writeInt(state?.ordinal ?: -1)
        parcel.writeValue(showLargeCard)
        parcel.writeValue(webLinkout)
        parcel.writeValue(integratedWebView)
        parcel.writeInt(height)
        parcel.writeInt(width)
        parcel.writeInt(heightTablet)
        parcel.writeInt(widthTablet)
        parcel.writeValue(fluidAd)
        parcel.writeValue(showEyebrow)

    }

    /**
     * Android finds the static CREATOR to unparcel, which the named companion provides by
     * delegating to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<Attributes> {
        override fun createFromParcel(parcel: Parcel): Attributes {
            return Attributes(parcel)
        }

        override fun newArray(size: Int): Array<Attributes?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Checks every stored field in turn and returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Attributes) return false
        if (size != other.size) return false
        if (deescalatingAlert != other.deescalatingAlert) return false
        if (showAd != other.showAd) return false
        if (iFrame != other.iFrame) return false
        if (state != other.state) return false
        if (showLargeCard != other.showLargeCard) return false
        if (webLinkout != other.webLinkout) return false
        if (integratedWebView != other.integratedWebView) return false
        if (height != other.height) return false
        if (width != other.width) return false
        if (heightTablet != other.heightTablet) return false
        if (widthTablet != other.widthTablet) return false
        if (fluidAd != other.fluidAd) return false
        return showEyebrow == other.showEyebrow
    }

    /**
     * Folds the same fields as equals using the multiply-by-31 step, mapping null to 0, so equal
     * objects produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = size?.hashCode() ?: 0
        result = 31 * result + deescalatingAlert.hashCode()
        result = 31 * result + showAd.hashCode()
        result = 31 * result + (iFrame?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (showLargeCard?.hashCode() ?: 0)
        result = 31 * result + (webLinkout?.hashCode() ?: 0)
        result = 31 * result + (integratedWebView?.hashCode() ?: 0)
        result = 31 * result + height.hashCode()
        result = 31 * result + width.hashCode()
        result = 31 * result + heightTablet.hashCode()
        result = 31 * result + widthTablet.hashCode()
        result = 31 * result + fluidAd.hashCode()
        result = 31 * result + showEyebrow.hashCode()
        return result
    }

    override fun toString(): String =
        "Attributes(size=$size, deescalatingAlert=$deescalatingAlert, showAd=$showAd, iFrame=$iFrame, state=$state, showLargeCard=$showLargeCard, webLinkout=$webLinkout, integratedWebView=$integratedWebView, height=$height, width=$width, heightTablet=$heightTablet, widthTablet=$widthTablet, fluidAd=$fluidAd, showEyebrow=$showEyebrow)"
}
