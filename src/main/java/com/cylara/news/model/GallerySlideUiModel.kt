/*
 * Holds one gallery slide's caption and thumbnail with value equality: two slides are equal when
 * both strings match, and hashCode combines the same two fields so equal slides hash alike.
 */
package com.cylara.news.model

class GallerySlideUiModel(
        val caption: String,
        val thumbnail: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GallerySlideUiModel) return false
        if (caption != other.caption) return false
        if (thumbnail != other.thumbnail) return false
        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        result = 31 * result + thumbnail.hashCode()
        return result
    }

    override fun toString() = "GallerySlideUiModel(caption=$caption, thumbnail=$thumbnail)"
}
