/*
 * Declares TrendingClickListener as an interface with no members.
 */
package com.cylara.news.news.discover

interface TrendingClickListener
