/*
 * Lists the UI modules that analytics events can name, each paired with the text label that is
 * reported. toString returns that label, so string templates and concatenation print the label
 * rather than the constant name; name still gives the identifier.
 */
package com.cylara.news.analytics.adobe

enum class ActionModule(private val value: String) {
    TOP_NAVIGATION("top navigation"),
    NOTIFICATION_BAR("notification bar"),
    HAMBURGER_MENU("hamburger menu"),
    SEE_MORE("see more"),
    EYEBROW("eyebrow"),
    CONTENT_CLICK("content click"),
    CLICK_TO_SHARE("click to share"),
    TEXT_SIZE("text size"),
    SCROLL_DEPTH("scroll depth"),
    WEATHER_CLICK("weather click"),
    TOP_RADAR_LAYER("top radar layer"),
    BOTTOM_RADAR_LAYER("bottom radar layer"),
    OVERLAY_TOGGLE("overlay toggle"),
    HOURLY_FORECAST("hourly forecast"),
    PAGE_SWIPE("page swipe"),
    RADAR_SWIPE("radar swipe"),
    HOURLY_FORECAST_SWIPE("hourly forecast swipe"),
    /**
     * From here the labels stop following the constant names: WEATHER_MARKET_LOCATION reports
     * "weather - market default", so match reported data against labels, not constant names.
     */
    WEATHER_MARKET_LOCATION("weather - market default"),
    WEATHER_CURRENT_LOCATION("weather - user location"),
    WEATHER_USER_ADDED_LOCATION("weather - user added location"),
    SETTINGS("settings"),
    VIDEO_CLICK("video click"),
    RADAR_VIEW("radar view"),
    WIDGET("widget"),
    LEAGUE_PILLS("league pills"),
    DATE_SELECTOR("date selector"),
    LIVE_LINK_OUT("live link out"),
    TEAM_PICKER("team picker"),
    LIVE_MODULE("live module"),

    LOCATION_DROP_DOWN("location dropdown"),
    HOURLY_WEATHER_DETAILS("hourly weather details"),
    RADAR_MAP_DETAILS("radar map details"),
    /**
     * RADAR_BUBBLE reports "radarbubble settings", with the first word run together.
     */
    RADAR_BUBBLE("radarbubble settings"),

    RADAR_LAYER("radar layers"),
    RADAR_OVERLAY("radar overlays"),
    RADAR_PLAYBACK("radar playback"),

    RADAR_CLICK("radar click"),
    RADAR_SETTINGS("radar settings"),
    RADAR_SETTINGS_TAB("radar settings tab"),
    BOTTOM_NAVIGATION("bottom navigation"),
    REORDER_FEED("reorder feed"),
    WEATHER_ALERTS_CURRENT_LOCATION("weather alerts - current location"),
    WEATHER_ALERTS_DEFAULT_LOCATION("weather alerts - default location"),
    WEATHER_ALERTS_SAVED_LOCATION("weather alerts - saved location"),
    /**
     * Only these two labels contain capital letters, and AnalyticsMetric.setParam with useLocale
     * set would lowercase them.
     */
    TEMP_FAHRENHEIT("temperature units (Fahrenheit)"),
    TEMP_CELSIUS("temperature units (Celsius)"),
    TEN_DAY_FORECAST("10-day forecast"),

    SIGN_IN_CLICK("sign in click"),
    DASHBOARD_CLICK("dashboard click"),
    ITEM_SAVE_BAR("item save bar"),
    ITEM_SAVE_LOGIN_BAR("item save login bar"),
    ITEM_UNSAVE_BAR("item unsave bar"),
    VERTICAL_VIDEO_HORIZONTAL_SWIPE("vertical video horizontal swipe"),
    ;
    /**
     * Returning value here is what lets a constant be passed wherever its label text is expected.
     */
    override fun toString(): String {
        return value
    }
}
