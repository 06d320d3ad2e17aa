/*
 * Holds a gallery's title, its network Gallery and an optional list of slide models, with equality
 * and hashing over all three fields.
 */
package com.cylara.news.model

import com.cylara.news.network.model.Gallery

class GalleryUiModel(
    val title: String,
    val gallery: Gallery,
    val slides: ArrayList<GallerySlideUiModel>?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GalleryUiModel) return false
        if (title != other.title) return false
        if (gallery != other.gallery) return false
        if (slides != other.slides) return false
        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + gallery.hashCode()
        // A null slide list hashes as 0, and equals treats two null lists as equal.
        result = 31 * result + (slides?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GalleryUiModel(title=$title, gallery=$gallery, slides=$slides)"
    }
}
