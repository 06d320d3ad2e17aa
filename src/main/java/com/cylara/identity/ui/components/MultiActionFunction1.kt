/*
 * Bundles three one-argument callbacks chosen by kind, all reading count and target. Kind 0
 * filters a text field value to digits. Kind 1 updates one Location row over an SQLite connection.
 * Any other kind hands a byte array and a source to a websocket helper.
 */
package com.cylara.identity.ui.components

import androidx.compose.ui.text.input.TextFieldValue
import androidx.sqlite.SQLiteConnection
import io.ktor.websocket.RawWebSocketCommonKt
import kotlinx.io.Source

/**
 * Kind 0 keeps the digits of a text field value and reports them while they fit [count],
 * kind 1 marks a location as saved at position [count],
 * kind 2 reads a websocket frame payload.
 */
class MultiActionFunction1(
    @JvmField val count: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val tfv = p1 as TextFieldValue
                // For example, with count 4, "12a3" filters to "123" and reports ("123", false).
                // "12345" exceeds count and reports nothing.
                val filtered = tfv.annotatedString.text.filter { it.isDigit() }
                if (filtered.length <= count) {
                    val shouldEnable = filtered.length == count
                    (target as Function2<String, Boolean, Any?>).invoke(filtered, shouldEnable)
                }
                return Unit
            }
            1 -> {
                val position = count
                val placeId = target as String
                val connection = p1 as SQLiteConnection
                val statement = connection.prepare("UPDATE Location set locationType = 'saved', position =? WHERE placeId =?")
                // Placeholders are bound by 1-based index, and the statement is closed in finally
                // even when binding or step throws.
                try {
                    statement.bindLong(1, position.toLong())
                    statement.bindText(2, placeId)
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            else -> {
                val bytes = p1 as ByteArray
                return RawWebSocketCommonKt.a(count, target as Source, bytes)
            }
        }
    }
}
