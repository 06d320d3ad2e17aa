/*
 * Post subtype with no members of its own, giving contests a distinct type.
 */
package com.cylara.news.network.model

class Contest: Post(){}
