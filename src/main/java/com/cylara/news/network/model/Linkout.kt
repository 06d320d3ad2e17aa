package com.cylara.news.network.model

/**
 * Adds nothing to Post; a separate type so a post that links out can be told apart by class.
 */
class Linkout : Post()
