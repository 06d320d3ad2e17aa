package com.cylara.identity.network.parser

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule

/**
 * Nothing in the tree registers types here; the module exists so that Json builders can install it.
 */
val serializersModule: SerializersModule = SerializersModule { }

/**
 * Shared reader: unknown keys are skipped, so new server fields never break decoding.
 */
@PublishedApi
internal val lenientJson: Json = Json {
    ignoreUnknownKeys = true
    // Reading also accepts relaxed JSON, such as unquoted strings.
    isLenient = true
    // The name is qualified because inside this builder a bare serializersModule names the
    // builder's own property.
    serializersModule = com.cylara.identity.network.parser.serializersModule
}

/**
 * Writers differ only in explicitNulls: with omitNullValues a null property is left out of the
 * output instead of written as null.
 */
private val writerWithNulls: Json = Json(from = lenientJson) { explicitNulls = true }
/**
 * Both writers copy lenientJson's settings and module, so encoding and decoding agree on the
 * module.
 */
private val writerWithoutNulls: Json = Json(from = lenientJson) { explicitNulls = false }

/**
 * For example, a null phoneNumber is left out when omitNullValues is true and written as
 * "phoneNumber":null when false.
 */
private fun writer(omitNullValues: Boolean): Json = if (omitNullValues) writerWithoutNulls else writerWithNulls

/**
 * Throws SerializationException (or IllegalArgumentException) when the text does not decode.
 */
fun <T> parseJson(serializer: DeserializationStrategy<T>, json: String): T =
    lenientJson.decodeFromString(serializer, json)

/**
 * Never throws; a decoding failure comes back as a failed Result.
 */
inline fun <reified T> String.parseJson(): Result<T> = runCatching { lenientJson.decodeFromString<T>(this) }

/**
 * Null when the text does not decode.
 */
inline fun <reified T> String.parseJsonOrNull(): T? = parseJson<T>().getOrNull()

/**
 * Throws on failure, like parseJson.
 */
inline fun <reified T> String.parse(): T = lenientJson.decodeFromString<T>(this)

/**
 * Same as parseJson: throws when the text does not decode.
 */
fun <T> decodeJson(serializer: DeserializationStrategy<T>, json: String): T = parseJson(serializer, json)

fun <T> decodeFromJson(serializer: DeserializationStrategy<T>, json: String): T = parseJson(serializer, json)

/**
 * The other encode helpers below delegate here, so they all share the same two writers.
 */
fun <T> encodeJson(serializer: SerializationStrategy<T>, value: T, omitNullValues: Boolean): String =
    writer(omitNullValues).encodeToString(serializer, value)

fun <T> encodeToJson(serializer: SerializationStrategy<T>, value: T, omitNullValues: Boolean): String =
    encodeJson(serializer, value, omitNullValues)

fun <T> encodeToJsonString(serializer: SerializationStrategy<T>, value: T, omitNullValues: Boolean): String =
    encodeJson(serializer, value, omitNullValues)

fun <T> serializeToJson(serializer: SerializationStrategy<T>, value: T, omitNullValues: Boolean): String =
    encodeJson(serializer, value, omitNullValues)

fun <T> toJsonString(serializer: SerializationStrategy<T>, value: T, omitNullValues: Boolean): String =
    encodeJson(serializer, value, omitNullValues)
