/*
 * Orders tiles by the zoom of their available tile, highest first. Equal zooms compare as 0, so a
 * stable sort keeps such tiles in their given order.
 */
package com.weather.pangea.layer.overlay;

import com.weather.pangea.layer.data.managed.LayerTileWithPlaceholder;

import java.util.Comparator;

/**
 * Tiles are sorted so that higher zoom levels are first in the list.
 */
public final class TileZoomComparator implements Comparator {
    @Override public int compare(Object o1, Object o2) {
        LayerTileWithPlaceholder lhs = (LayerTileWithPlaceholder) o1;
        LayerTileWithPlaceholder rhs = (LayerTileWithPlaceholder) o2;

        int lhsZoom = lhs.getAvailableTile().getCoordinate().getZoom();
        int rhsZoom = rhs.getAvailableTile().getCoordinate().getZoom();

        // The result comes from comparisons rather than subtraction. For example, zooms 10 and 8
        // return -1, so the zoom 10 tile sorts first.
        if (rhsZoom < lhsZoom) {
            return -1;
        } else if (rhsZoom == lhsZoom) {
            return 0;
        } else {
            return 1;
        }
    }
}
