package com.cylara.news.network.api.parser

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Reads feed dates: ISO 8601 text (with or without milliseconds and zone; no zone means UTC), a
 * plain "yyyy-MM-dd" day, or a number of epoch milliseconds. Anything else, including an empty
 * string, reads as null instead of failing the whole response. Writing is left to Gson's own
 * date adapter.
 */
class DateConverter : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement, typeOfT: Type,
            context: JsonDeserializationContext): Date? {
        // Objects, arrays and JSON null all read as null.
        if (!json.isJsonPrimitive) return null
        val primitive = json.asJsonPrimitive
        // A JSON number is taken as epoch milliseconds; for example, 1000 is one second after the
        // epoch.
        if (primitive.isNumber) return Date(primitive.asLong)
        val text = primitive.asString.trim()
        if (text.isEmpty()) return null
        // Patterns are tried longest first. The whole-text check below lets a shorter pattern win
        // only on text it covers completely.
        for (pattern in PATTERNS) {
            // SimpleDateFormat is not thread-safe, so each parse gets its own instance.
            val format = SimpleDateFormat(pattern, Locale.US).apply {
                // Applies only to patterns without a zone; text matched by XXX carries its own
                // offset, including Z.
                timeZone = TimeZone.getTimeZone("UTC")
                // Strict parsing rejects out-of-range fields such as month 13 instead of rolling
                // them over.
                isLenient = false
            }
            val position = ParsePosition(0)
            val date = format.parse(text, position)
            // A pattern counts only when it consumes the whole text, so "yyyy-MM-dd" does not
            // match the day part of a full timestamp.
            if (date != null && position.index == text.length) return date
        }
        return null
    }

    companion object {
        private val PATTERNS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
        )
    }
}
