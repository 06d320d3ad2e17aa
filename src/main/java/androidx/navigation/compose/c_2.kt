/*
 * Provides one-argument callables whose receiver is a Compose or HTTP-client scope, with `kind`
 * choosing the setup. Kind 0 registers a back-stack observer in a disposable effect, kind 1
 * configures an HTTP client, and kinds 2 and above fill a lazy list. `first`, `second` and `flag`
 * mean different things in each kind. The two secondary constructors fix `kind` to 1 and 3 and
 * place their arguments in the slots those branches read.
 */
package androidx.navigation.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry
import co.touchlab.kermit.Logger
import com.cylara.identity.network.ResponseStatusValidator
import com.cylara.news.network.ApiResult
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.ui.compose.TagListItem
import com.cylara.news.ui.settings.SettingsItemContentLambda
import com.cylara.news.ui.settings.SettingsItemContentTypeLambda
import com.cylara.news.ui.settings.SettingsItemKeySelector
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import app.lambdas.MultiActionLambda

class c_2(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val flag: Boolean,
) : (Any?) -> Any? {

    /**
     * Stores the log level in `first`, the logger in `second` and the validation switch in `flag`,
     * in the order branch 1 reads them.
     */
    constructor(validateStatus: Boolean, logLevel: LogLevel, logger: Logger)
        : this(1, logLevel, logger, validateStatus)
    /**
     * Kind 3 has no branch of its own and is handled by `else`, which builds the settings list.
     */
    constructor(items: ArrayList<*>, onItemSelected: Function1<Any, Any?>, isSectionList: Boolean)
        : this(3, items, onItemSelected, isSectionList)

    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as DisposableEffectScope).run {
                    // The explicit `return` inside `run` leaves `invoke` itself and hands back the
                    // dispose object built below.
                    val backStackEntry: NavBackStackEntry = first as NavBackStackEntry

                    // The observer is given the flag, the shared list and the entry, and the same
                    // instance is registered and then passed to the dispose object.
                    val observer = e_2(flag, (second as SnapshotStateList<*>), backStackEntry)

                    backStackEntry.h.k.a(observer)

                    return `DialogHostKt$PopulateVisibleList$lambda$12$lambda$11$lambda$10$$inlined$onDispose$1`(
                        backStackEntry,
                        observer
                    )
                }
            }
            1 -> {
                (receiver as HttpClientConfig<*>).run {
                    // Redirects are turned off, so 3xx responses come back to the caller
                    // unfollowed.
                    followRedirects = false
                    // The response validator is built from the `flag` passed to the constructor.
                    HttpResponseValidator(
                        ResponseStatusValidator(flag)
                    )
                    // The logging plugin's configuration block receives the level and the logger
                    // from `first` and `second`.
                    install(
                        Logging,
                        MultiActionLambda(
                            9,
                            first as LogLevel,
                            second as Logger,
                        )
                    )
                    // `install` returns `Unit`, so this last call makes branch 1 return `Unit`.
                    install(HttpTimeout, androidx.navigation.fragment.c_2(15))
                }
            }
            2 -> {
                (receiver as LazyListScope).run {
                    // `first` must be an `ApiResult.Success` whose `data` is a `List`, or these
                    // casts throw.
                    val data = (first as ApiResult.Success<*>).data as List<*>
                    // Creates one item per element of `data`, so an empty list renders no items.
                    items(
                        count = data.size,
                        itemContent = composableLambdaInstance(
                            -1685104828,
                            true,
                            TagListItem(
                                items = data,
                                isSmall = flag,
                                onBoardingStateViewModel = second as OnBoardingStateViewModel,
                            )
                        )
                    )
                }
            }
            else -> {
                (receiver as LazyListScope).run {
                    // With `key` set to null, items are keyed by position, and the content type of
                    // each index is derived from `first` through `SettingsItemKeySelector`.
                    items(
                        count = (first as ArrayList<*>).size,
                        key = null,
                        contentType = SettingsItemContentTypeLambda(
                            SettingsItemKeySelector,
                            first
                        ),
                        itemContent = composableLambdaInstance(
                            -632812321,
                            true,
                            SettingsItemContentLambda(
                                items = first,
                                onItemSelected = second as Function1<Any, Any?>,
                                isSectionHeader = flag,
                            )
                        )
                    )
                }
            }
        }
    }
}
