package com.cylara.news.network.api.parser

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Picks the concrete class of a polymorphic value from the string in its "type" field, as the
 * label given to registerSubtype. It applies only where the declared type is exactly the base
 * type, so a field declared as a subclass is parsed as that subclass.
 *
 * The "type" field stays in the object handed to the subtype, so a model may read it as well. An
 * object whose label is missing or was never registered is parsed as the base type, so one new
 * item type from the server does not fail the whole response.
 */
class RuntimeTypeAdapterFactory<T : Any> private constructor(
    private val baseType: Class<T>,
    private val typeFieldName: String,
) : TypeAdapterFactory {

    /**
     * Both directions are kept: a label picks the subtype when reading, and a subtype finds its
     * label when writing.
     */
    private val labelToSubtype = LinkedHashMap<String, Class<out T>>()
    private val subtypeToLabel = LinkedHashMap<Class<*>, String>()

    /**
     * Labels and subtypes must each be unique within one factory.
     */
    fun registerSubtype(type: Class<out T>, label: String): RuntimeTypeAdapterFactory<T> {
        // Checked before either map is written, so a rejected call leaves both maps unchanged.
        require(type !in subtypeToLabel && label !in labelToSubtype) {
            "types and labels must be unique"
        }
        labelToSubtype[label] = type
        subtypeToLabel[type] = label
        return this
    }

    override fun <R> create(gson: Gson, type: TypeToken<R>): TypeAdapter<R>? {
        // Exact class match only; any other type falls through to Gson's other factories.
        if (type.rawType != baseType) return null

        // Delegates skip this factory, so a subtype registered as the base type itself (Post under
        // "post") is parsed field by field instead of coming back here.
        val jsonElementAdapter = gson.getAdapter(JsonElement::class.java)
        // Used for objects whose label is missing or unknown.
        val baseDelegate = gson.getDelegateAdapter(this, TypeToken.get(baseType))
        // Delegates are looked up once here. Register every subtype before Gson first asks for the
        // base type's adapter, since Gson caches the adapter it gets.
        val labelToDelegate = labelToSubtype.mapValues { (_, subtype) ->
            gson.getDelegateAdapter(this, TypeToken.get(subtype))
        }

        return object : TypeAdapter<R>() {
            override fun read(reader: JsonReader): R {
                // The object is read whole into a tree first because "type" may come after the
                // other fields.
                val element = jsonElementAdapter.read(reader)
                // A non-object, a missing field or a non-primitive "type" gives a null label,
                // which matches no delegate.
                val label = (element as? JsonObject)?.get(typeFieldName)
                    ?.takeIf { it.isJsonPrimitive }?.asString
                val delegate = labelToDelegate[label] ?: baseDelegate
                @Suppress("UNCHECKED_CAST")
                return delegate.fromJsonTree(element) as R
            }

            override fun write(out: JsonWriter, value: R) {
                // nullSafe keeps null values from reaching here. The runtime class, not R, picks
                // the delegate and the label; a class that was never registered is written without
                // one.
                val srcType = (value as Any).javaClass
                val label = subtypeToLabel[srcType]
                @Suppress("UNCHECKED_CAST")
                val delegate = gson.getDelegateAdapter(this@RuntimeTypeAdapterFactory,
                    TypeToken.get(srcType)) as TypeAdapter<Any>
                val element = delegate.toJsonTree(value)
                // The label is added only where the object has no "type" value of its own.
                if (label != null && element is JsonObject &&
                    element.get(typeFieldName)?.isJsonNull != false) {
                    element.add(typeFieldName, JsonPrimitive(label))
                }
                jsonElementAdapter.write(out, element)
            }
        }.nullSafe()
    }

    companion object {
        /**
         * A factory for baseType whose subtypes are told apart by the "type" field.
         */
        fun <T : Any> of(baseType: Class<T>): RuntimeTypeAdapterFactory<T> =
            RuntimeTypeAdapterFactory(baseType, "type")
    }
}
