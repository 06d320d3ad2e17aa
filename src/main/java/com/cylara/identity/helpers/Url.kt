/*
 * Wraps a URL string that Ktor's Url parses at construction.
 */
package com.cylara.identity.helpers

class Url(
  urlString: String
){
  internal val url = io.ktor.http.Url(urlString)
}
