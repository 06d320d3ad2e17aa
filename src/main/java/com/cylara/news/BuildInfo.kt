package com.cylara.news

/**
 * Empty class with no members or constructor parameters.
 */
class BuildInfo
