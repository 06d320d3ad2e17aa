/*
 * A Section subtype that declares no members beyond those it inherits.
 */
package com.cylara.news.network.model

class VideoSection : Section()
