/*
 * Declares an empty interface that bounds SyncManager's type parameter.
 */
package com.cylara.news.network.sync

interface Syncable
