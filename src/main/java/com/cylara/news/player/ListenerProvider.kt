package com.cylara.news.player

/**
 * Empty marker interface; implementers gain no members from it.
 */
interface ListenerProvider {
}
