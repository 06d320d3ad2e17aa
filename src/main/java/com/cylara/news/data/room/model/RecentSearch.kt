/*
 * A search text paired with the time it was added, stored as a Room entity. Equality covers both
 * fields, so the same text saved at two different times gives two unequal records.
 */
package com.cylara.news.data.room.model

import androidx.room.Entity

@Entity
class RecentSearch(val text: String, val addedWhen: Long) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentSearch) return false

        if (text != other.text) return false
        if (addedWhen != other.addedWhen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        // Uses the same fields as equals, so equal records hash alike.
        result = 31 * result + addedWhen.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecentSearch(text=$text, addedWhen=$addedWhen)"
    }
}
