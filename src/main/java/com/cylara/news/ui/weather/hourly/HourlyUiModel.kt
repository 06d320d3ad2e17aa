package com.cylara.news.ui.weather.hourly

/**
 * One hour of the hourly graphs, under the names the graph cells read: [d] the hour's label, [m]
 * whether it is the first hour, [t] its date for the sticky header; conditions: icon [c] with its
 * description [a], temperature [b_4], chance of precipitation [f] with its icon [g] and alpha [h];
 * feels-like temperature [s]; wind: speed [n], angle [o], spoken [e]; UV: index [k], level [l],
 * icon [j] tinted [i]; relative [humidity] in percent.
 */
data class HourlyUiModel(
    val d: String,
    val m: Boolean,
    val t: String,
    val c: String?,
    val a: String,
    val b_4: String,
    val f: String,
    val g: Int,
    val h: Float,
    val s: Float,
    val n: String,
    val o: String,
    val e: String,
    val k: String,
    val l: Int,
    val j: Int,
    val i: Int,
    val humidity: Int,
) {
    /** The value the hourly line drawer plots and labels: the wind speed. */
    val temperature: String get() = n
}
