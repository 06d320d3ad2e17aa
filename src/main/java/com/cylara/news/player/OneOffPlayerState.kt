/*
 * Declares an interface with no members that types can implement.
 */
package com.cylara.news.player

interface OneOffPlayerState {
}
