/*
 * Declares flush as a suspend extension whose body is empty, so calling it does nothing.
 */
package com.cylara.news.player.repository

internal suspend fun VideoProcessorRepository.flush() {
}
