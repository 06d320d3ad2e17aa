/*
 * Orders Dimensions objects by their time strings, using plain lexicographic String comparison.
 */
package com.weather.pangea.dal.ssds.tiler;

import java.util.Comparator;

public final class DimensionsComparator implements Comparator{

    @Override
    public int compare(Object o1, Object o2) {
        // Passing anything other than a Dimensions throws ClassCastException.
        Dimensions d1 = (Dimensions) o1;
        Dimensions d2 = (Dimensions) o2;

        String parsedTime1 = d1.time;
        String parsedTime2 = d2.time;

        // Strings compare character by character rather than by numeric value, so "9" sorts after
        // "10" because '9' is greater than '1'.
        int result = parsedTime1.compareTo(parsedTime2);
        return result;
    }
}
