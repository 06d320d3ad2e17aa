/*
 * A tag stored by Room, holding an id, a name, an enabled flag, a user-preference flag and
 * optional description and image URL. JvmOverloads gives Java callers constructors that leave
 * trailing parameters at their defaults. cmsCategory is ignored by Room and kept only in memory.
 * withUserPreferenceEnable builds a copy rather than changing the tag in place.
 */
package com.cylara.news.data.room.model

import androidx.room.Entity
import androidx.room.Ignore

@Entity
class Tag @JvmOverloads constructor(
    var id: Int = 0,
    var name: String? = null,
    var enabled: Boolean = false,
    var isUserPreferenceEnable: Boolean = false,
    var description: String? = null,
    var imageUrl: String? = null
) {
    /**
     * A build's tag: its name and description, not yet enabled nor opted into.
     */
    @Ignore
    constructor(id: Int, name: String?, description: String?) : this(id, name, false, false, description)

    /**
     * The CMS category whose stories the tag's alerts carry; not stored.
     */
    @Ignore
    var cmsCategory: String? = null

    /**
     * Only id, enabled and name are compared, so tags that differ only in isUserPreferenceEnable,
     * description, imageUrl or cmsCategory are equal.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Tag) return false
        return id == o.id && enabled == o.enabled && name == o.name
    }

    /**
     * Hashes exactly the three fields equals uses, so equal tags share a hash.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + if (enabled) 1 else 0
        return result
    }

    /**
     * Leaves out description, imageUrl and cmsCategory.
     */
    override fun toString(): String {
        return "Tag{" +
                "name='" + name + "\', id='" + id + "\'" +
                ", isUserPreferenceEnable='" + isUserPreferenceEnable + "\', enabled=" + enabled +
                "}"
    }

    companion object {
        @JvmStatic
        fun withUserPreferenceEnable(tag: Tag, isUserPreferenceEnable: Boolean): Tag {
            // Copies every constructor field and swaps in the new flag, but cmsCategory is not a
            // constructor parameter, so the copy's cmsCategory is null.
            return Tag(
                tag.id,
                tag.name,
                tag.enabled,
                isUserPreferenceEnable,
                tag.description,
                tag.imageUrl
            )
        }
    }
}
