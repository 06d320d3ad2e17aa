/*
 * An empty class with no members, constructor parameters or behavior.
 */
package com.cylara.news.analytics.adobe

class Section
