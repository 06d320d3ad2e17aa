/*
 * Marker interface with no members, implemented by CustomTabServiceController.
 */
package com.cylara.news.browser.customtab

interface ServiceConnectionCallback
