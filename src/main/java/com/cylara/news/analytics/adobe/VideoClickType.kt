/*
 * Video player control labels; toString returns the label reported for a click.
 */
package com.cylara.news.analytics.adobe

/*
All click type
 */
enum class VideoClickType(private val value: String) {
    PLAY("play"),
    PAUSE("pause"),
    FULL_SCREEN("full screen"),
    COLLAPSE_SCREEN("collapse screen"),
    CLOSED_CAPTION("closed caption"),
    MUTE("mute"),
    UN_MUTE("unmute"),
    PIP("pip"),
    PIP_X("pip x"),
    PIP_OFF("pip off"),
    MENU("menu"),
    /**
     * CLOSED_CAPTION reports a bare toggle label, while CLOSED_CAPTION_ON and CLOSED_CAPTION_OFF
     * carry the resulting state; all three exist as separate values.
     */
    CLOSED_CAPTION_ON("closed caption on"),
    CLOSED_CAPTION_OFF("closed caption off"),
    CLOSE("close"),
    COMPLETE("complete")
    ;

    override fun toString(): String {
        return value
    }
}
