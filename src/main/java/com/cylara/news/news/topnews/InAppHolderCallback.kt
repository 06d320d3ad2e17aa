package com.cylara.news.news.topnews

/**
 * No members; this type only marks in-app holder callbacks.
 */
interface InAppHolderCallback {

}
