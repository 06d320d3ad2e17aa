package com.cylara.news

/**
 * Marker interface with no members, so implementers take on no contract.
 */
interface BaseLocationViewModel
