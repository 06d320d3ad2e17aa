/*
 * Defines three orientation values, Portrait, Landscape and None, ordered as declared.
 */
package com.cylara.identity

enum class Orientation {
    Portrait,
    Landscape,
    None,
}
