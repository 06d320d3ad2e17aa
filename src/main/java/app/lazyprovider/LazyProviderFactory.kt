// The annotated SealedClassSerializer constructor is internal to kotlinx.serialization.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lazyprovider

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal

import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$3$$inlined$sortedByDescending$1`
import coil3.`RealImageLoaderKt$addServiceLoaderComponents$lambda$6$$inlined$sortedByDescending$1`
import coil3.disk.UtilsKt
import coil3.util.ServiceLoaderComponentRegistry

import com.mparticle.MParticle
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.datasource.OptInsDataSource
import com.cylara.identity.network.requests.AddressOperationType
import com.cylara.identity.network.requests.UpdateProfileField
import com.cylara.identity.network.requests.UpdateProfileOperation
import com.cylara.identity.network.requests.UpdateProfileOperationType
import com.cylara.identity.network.responses.EmailValidationResponseStatus

import io.github.alexzhirkevich.compottie.internal.effects.BlurEffect
import io.github.alexzhirkevich.compottie.internal.effects.DropShadowEffect
import io.github.alexzhirkevich.compottie.internal.effects.FillEffect
import io.github.alexzhirkevich.compottie.internal.effects.LayerEffect
import io.github.alexzhirkevich.compottie.internal.effects.`LayerEffect$UnsupportedEffect$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`
import io.github.alexzhirkevich.compottie.internal.effects.TintEffect
import io.github.alexzhirkevich.compottie.internal.platform.PlatformPath_androidKt
import io.ktor.client.request.ClientUpgradeContent
import io.ktor.client.request.HttpRequestBuilder

import java.lang.reflect.Method

import kotlin.math.pow
import kotlin.reflect.KClass

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.json.Json

/** Lazy initializers, the one to run chosen by [providerIndex]. */
class LazyProviderFactory(val providerIndex: Int) : () -> Any? {
    /**
     * Each call evaluates the chosen branch anew, so the branches that construct objects return a
     * new instance every time rather than a cached one. Any index not matched by 0 through 28,
     * such as 29 or -1, falls through to the final registry branch instead of failing.
     */
    override fun invoke(): Any? {
        return when (providerIndex) {
            // Builds a Json instance that starts from Json.Default's settings and then applies the
            // builder action JsonBuilderAction(0) on top of them.
            0 -> Json(Json.Default, JsonBuilderAction(0))
            // Maps the position 0..9 to 10 raised to 1..10.
            1 -> (1..10).mapIndexed { index, exponent ->
                index to 10.0.pow(exponent).toFloat()
            }.toMap()
            // These are four two-element lists in which consecutive entries differ in exactly one
            // coordinate, so in order they walk the corners of a 100-by-100 square.
            2 -> listOf(
                listOf(0f, 0f),
                listOf(100f, 0f),
                listOf(100f, 100f),
                listOf(0f, 100f)
            )
            // The subclass array and the serializer array are paired by position, so
            // BlurEffect::class goes with BlurEffect.serializer(), and so on down both lists.
            // Adding or reordering a subtype therefore means changing both arrays the same way.
            // The single annotation instance passes a JsonClassDiscriminator setting, which sets
            // the property key that Json uses to tell the subtypes apart.
            3 -> SealedClassSerializer(
                "io.github.alexzhirkevich.compottie.internal.effects.LayerEffect",
                LayerEffect::class,
                arrayOf<KClass<out LayerEffect>>(
                    BlurEffect::class,
                    DropShadowEffect::class,
                    FillEffect::class,
                    LayerEffect.UnsupportedEffect::class,
                    TintEffect::class
                ),
                arrayOf<KSerializer<out LayerEffect>>(
                    BlurEffect.serializer(),
                    DropShadowEffect.serializer(),
                    FillEffect.serializer(),
                    LayerEffect.UnsupportedEffect.serializer(),
                    TintEffect.serializer()
                ),
                arrayOf<Annotation>(
                    `LayerEffect$UnsupportedEffect$Companion$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0`()
                )
            )
            4 -> PlatformPath_androidKt.a()
            // Each step uses a safe call, so the result is null whenever no MParticle instance
            // exists or no identity or current user is available.
            5 -> MParticle.getInstance()?.Identity()?.currentUser
            6 -> ClientUpgradeContent.a()
            7 -> HttpRequestBuilder.a()
            // This is a non-null cast, so a config of another type throws ClassCastException. A
            // null config also throws instead of returning null.
            8 -> OptInsDataSource.configHolder.config as OptInsConfig
            9 -> AddressOperationType.serializer()
            10 -> UpdateProfileField.serializer()
            // This has the same position-by-position pairing as index 3, here for three operation
            // subtypes and with no annotations, so the default discriminator key applies.
            11 -> SealedClassSerializer(
                "com.cylara.identity.network.requests.UpdateProfileOperation",
                UpdateProfileOperation::class,
                arrayOf<KClass<out UpdateProfileOperation>>(
                    UpdateProfileOperation.DeleteOperation::class,
                    UpdateProfileOperation.IntOperation::class,
                    UpdateProfileOperation.StringOperation::class
                ),
                arrayOf<KSerializer<out UpdateProfileOperation>>(
                    UpdateProfileOperation.DeleteOperation.serializer(),
                    UpdateProfileOperation.IntOperation.serializer(),
                    UpdateProfileOperation.StringOperation.serializer()
                ),
                emptyArray<Annotation>()
            )
            12 -> UpdateProfileOperationType.serializer()
            13 -> EmailValidationResponseStatus.serializer()
            // Indices 14 through 18 each return a fresh, empty LinkedHashMap that keeps insertion
            // order, so no two callers share a map.
            14 -> LinkedHashMap<Any?, Any?>()
            15 -> LinkedHashMap<Any?, Any?>()
            16 -> LinkedHashMap<Any?, Any?>()
            17 -> LinkedHashMap<Any?, Any?>()
            18 -> LinkedHashMap<Any?, Any?>()
            19 -> false
            // A new pool is created per call, so views recycled in one pool are not visible to
            // RecyclerViews given a pool from another call.
            20 -> RecyclerView.RecycledViewPool()
            // Choosing index 21 never returns a value; invoking it always throws.
            21 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            22 -> null
            23 -> true
            // Hidden framework method, looked up reflectively; null when unavailable.
            24 -> try {
                // Setting isAccessible lets callers invoke the non-public method on a database
                // object without an IllegalAccessException.
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                    isAccessible = true
                }
            } catch (e: Throwable) {
                // Catching Throwable covers NoSuchMethodException as well as any error raised by
                // the lookup or by making the method accessible.
                null
            }
            // beginTransaction on the thread session's class; null when unavailable.
            25 -> try {
                ((FrameworkSQLiteDatabase.d as Lazy<*>).value as Method?)?.returnType?.getDeclaredMethod(
                    "beginTransaction",
                    Int::class.javaPrimitiveType,
                    SQLiteTransactionListener::class.java,
                    Int::class.javaPrimitiveType,
                    CancellationSignal::class.java
                )
            } catch (e: Throwable) {
                // A failed cast to Lazy, a null Method, or a missing four-argument method all end
                // here or in the null-safe chain, so the result is null rather than an exception.
                null
            }
            26 -> "https://ots.publisher.example/wp-json/site/v1/ip"
            27 -> UtilsKt.a.value
            // The registry list is ordered by the supplied comparator before mapping, so the order
            // of the resulting ArrayList follows that comparator and not the order in which
            // entries were loaded.
            28 -> ServiceLoaderComponentRegistry.a.value.sortedWith(
                `RealImageLoaderKt$addServiceLoaderComponents$lambda$3$$inlined$sortedByDescending$1`()
            ).map {
                // Each registry entry becomes a Pair of its factory() result and its type().
                it.factory() to it.type()
            }.let(::ArrayList)

            else -> ServiceLoaderComponentRegistry.b.value.sortedWith(
                `RealImageLoaderKt$addServiceLoaderComponents$lambda$6$$inlined$sortedByDescending$1`()
            ).map {
                // Unlike index 28, only the factory() result is kept here, with no type paired to
                // it.
                it.factory()
            }.let(::ArrayList)
        }
    }
}
