/*
 * Names what closed the identity screen; an Authenticated result carries it as closedBy.
 */
package com.cylara.identity.android.integration

enum class CloseOrigin {
    AUTOMATIC,
    BACK_BUTTON,
    CLOSE_BUTTON,
    EXPLORE_BUTTON
}
