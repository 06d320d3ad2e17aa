/*
 * Declares a Section subtype that adds no fields or behavior.
 */
package com.cylara.news.network.model

class PodcastSection : Section()
