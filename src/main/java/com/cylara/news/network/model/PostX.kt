package com.cylara.news.network.model

/**
 * A post of the vertical videos carousel; it adds nothing to Post.
 */
class PostX : Post()
