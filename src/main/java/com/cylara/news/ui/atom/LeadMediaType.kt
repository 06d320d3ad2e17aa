/*
 * Pairs each of three constants with a fixed integer value.
 */
package com.cylara.news.ui.atom

enum class LeadMediaType(val value: Int) {
    NONE(0),
    GALLERY(1),
    VIDEO(2);

    companion object
}
