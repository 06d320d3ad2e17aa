package com.cylara.news.player

/**
 * Interface with no members.
 */
interface VideoPlayerStateDelegate {
}
