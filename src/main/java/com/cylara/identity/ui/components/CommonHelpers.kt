/*
 * Gathers small stateless static helpers, exposed to Java through @JvmStatic, that wrap short call
 * sequences: string and StringBuilder concatenation, hashing, layout inflation, map writes, HTTP
 * request building, BooleanInt encoding and Compose lookups. The StringBuilder and HashMap helpers
 * change the object passed in. The Composer helpers make their composer calls in a fixed order
 * around the value they return.
 */
package com.cylara.identity.ui.components

import a.a.a.a.b.e.b0_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import com.urbanairship.json.JsonValue
import io.branch.referral.BranchLogger
import io.github.alexzhirkevich.compottie.internal.helpers.BooleanInt
import io.ktor.client.request.HttpRequestBuilder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import okio.Path
import org.json.JSONException
import java.util.concurrent.Flow
import kotlin.jvm.internal.ClassReference

object CommonHelpers {
    @JvmStatic
    fun hashCombine(offset: Int, multiplier: Int, s: String): Int = (offset + s.hashCode()) * multiplier
    @JvmStatic
    fun inflateLayout(parent: ViewGroup, resId: Int, group: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(resId, group, attachToRoot)
    @JvmStatic
    fun getViewModel(
        owner: ViewModelStoreOwner,
        reference: ClassReference,
        factory: InitializerViewModelFactory,
        extras: CreationExtras,
        composer: Composer
    ): ViewModel {
        // The model is obtained before the two composer calls and is returned unchanged after
        // them.
        val model = ViewModelKt.a(owner, reference, factory, extras)
        composer.J()
        composer.F()
        return model
    }
    @JvmStatic
    fun currentViewModelStoreOwner(composer: Composer, key: Int, currentComposer: Composer): ViewModelStoreOwner? {
        composer.F()
        composer.v(key)
        // The owner is read from currentComposer, not from composer, and may be null.
        return LocalViewModelStoreOwner.a(currentComposer)
    }
    @JvmStatic
    fun buildHttpRequest(block: HttpRequestBuilder.() -> Unit): HttpRequestBuilder {
        return HttpRequestBuilder().apply(block)
    }
    @JvmStatic
    fun getFromEnd(index: Int, list: ArrayList<*>): Any? = list[list.size - index]
    @JvmStatic
    fun rememberValue(composer: Composer, key: Int): Any? {
        composer.F()
        composer.L(key)
        return composer.rememberedValue()
    }
    @JvmStatic
    fun concatJson(prefix: String, value: JsonValue?): String = prefix + value
    @JvmStatic
    fun concatPath(prefix: String, path: Path?): String = prefix + path
    @JvmStatic
    fun appendStringAndChar(sb: StringBuilder, text: String?, suffix: Char): String { sb.append(text); sb.append(suffix); return sb.toString() }
    @JvmStatic
    fun appendListAndChar(sb: StringBuilder, list: ArrayList<*>?, suffix: Char): String { sb.append(list); sb.append(suffix); return sb.toString() }
    @JvmStatic
    fun appendBooleanAndChar(sb: StringBuilder, value: Boolean, suffix: Char): String { sb.append(value); sb.append(suffix); return sb.toString() }
    @JvmStatic
    fun newBuilderOf(first: String?, second: String?): StringBuilder = StringBuilder().append(first).append(second)
    @JvmStatic
    fun concatFiveStrings(first: String, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder =
        StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
    @JvmStatic
    fun encodeBooleanInt(byte: Byte, encoder: CompositeEncoder, desc: SerialDescriptor, index: Int, serializer: KSerializer<BooleanInt>) {
        // The raw byte is wrapped in a BooleanInt so it is encoded through the given serializer at
        // index of desc.
        encoder.D(desc, index, serializer, BooleanInt(byte))
    }
    @JvmStatic
    fun putTwoEntries(firstValue: Int, map: HashMap<String, Int>, key: String, secondValue: Int, key2: String) {
        // If key and key2 are equal, secondValue overwrites firstValue.
        map[key] = firstValue
        map[key2] = secondValue
    }
    @JvmStatic
    fun appendToString(value: b0_2, sb: StringBuilder, text: String?) { sb.append(value.toString()); sb.append(text) }
    @JvmStatic
    fun appendThreeStrings(sb: StringBuilder, first: String?, second: String?, third: String?) { sb.append(first); sb.append(second); sb.append(third) }
    @JvmStatic
    fun throwNullSubscriber(s: Flow.Subscriber<*>?): Nothing = throw NullPointerException()
    /**
     * A null exception message is appended as "null" before the builder content is logged.
     */
    @JvmStatic
    fun logJsonError(e: JSONException, sb: StringBuilder) { sb.append(e.message); BranchLogger.g(sb.toString()) }
}
