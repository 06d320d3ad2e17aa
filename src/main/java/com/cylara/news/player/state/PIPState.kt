/*
 * Marker for picture-in-picture phases, implemented here by Active, Inactive, Launching and
 * InactivePostTransition.
 */
package com.cylara.news.player.state

interface PIPState
