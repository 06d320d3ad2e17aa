/*
 * Declares an interface that has no members.
 */
package com.cylara.news.news.notifications

interface TagListener {

}
