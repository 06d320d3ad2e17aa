/*
 * Declares an empty class with no members in the api package.
 */
package com.cylara.news.network.api

class ApiUtils
