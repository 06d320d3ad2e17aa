/*
 * Empty class in the SMIL model package with no fields.
 */
package com.cylara.news.videoplayer.smil

class Param()
