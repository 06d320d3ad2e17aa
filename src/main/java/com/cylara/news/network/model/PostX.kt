package com.cylara.news.network.model

/**
 * A post of the vertical videos carousel: the section serves videos, which the carousel hands to
 * the vertical player.
 */
typealias PostX = Video
