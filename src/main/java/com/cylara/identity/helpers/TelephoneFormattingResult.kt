/*
 * Pairs a text value with a cursor position as read-only properties.
 */
package com.cylara.identity.helpers

class TelephoneFormattingResult (val text: String, val cursorPosition: Int)
