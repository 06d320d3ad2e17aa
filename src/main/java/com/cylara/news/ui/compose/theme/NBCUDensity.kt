/*
 * Exposes a fixed base density of 432 on every instance.
 */
package com.cylara.news.ui.compose.theme

class NBCUDensity() {
    val baseDensity = 432f
}
