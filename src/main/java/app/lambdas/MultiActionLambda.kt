/*
 * Dispatches each call of a single-argument callback to one of many unrelated behaviours, chosen
 * by the integer id fixed at construction: ids 0 through 28 each select one branch, and any other
 * id falls through to a back-press handler for a navigation controller and a discover screen. The
 * two captured values and the runtime argument are cast inside the selected branch to the types it
 * expects. An id paired with the wrong values therefore fails with a ClassCastException only when
 * the callback is invoked, not when it is built. The class holds no mutable state of its own;
 * every effect lands in the objects passed in, such as live data, Compose state, request builders,
 * analytics, DAOs and fragments. Branches either return Unit or hand back an object the caller
 * keeps, such as a navigation entry or a disposable.
 */
package app.lambdas

import android.content.Context
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`
import androidx.navigation.compose.`NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`
import androidx.navigation.fragment.findNavController
import androidx.navigation.internal.NavBackStackEntryImpl
import androidx.navigation.ui.NavigationUI
import androidx.sqlite.SQLiteConnection
import androidx.window.layout.a_2
import co.touchlab.kermit.Logger
import com.cylara.identity.helpers.TelephoneFormattingResult
import com.cylara.identity.helpers.formatPhoneNumber
import com.cylara.identity.helpers.phonePartsRegex
import com.cylara.identity.helpers.stripPhoneFormatting
import io.ktor.http.HttpMethod
import com.cylara.identity.network.IdentityRequestBuilder
import com.cylara.identity.network.KtorKermitLogger
import com.cylara.identity.network.api.PasskeyApiImpl
import com.cylara.identity.network.api.ProfileApiImpl
import com.cylara.identity.network.api.model.PasskeyAuthMode
import com.cylara.identity.network.ext.addAcceptLanguage
import com.cylara.identity.network.ext.addAuthorization
import com.cylara.identity.network.ext.addFrToken
import com.cylara.identity.network.ext.addWebauthnMode
import com.cylara.identity.network.parser.toJsonString
import com.cylara.identity.network.requests.AddressOperation
import com.cylara.identity.network.requests.AddressOperationType
import com.cylara.identity.network.requests.AddressOperationValue
import com.cylara.identity.ui.helpers.DeepLinkHandlerDisposable
import com.cylara.identity.viewmodels.views.EmailInputViewModel
import com.cylara.news.BranchLinkCallback
import com.cylara.news.VerticalPlayerViewModel
import com.cylara.news.analytics.AnalyticsKit
import com.cylara.news.analytics.adobe.Template
import com.cylara.news.analytics.adobe.VideoClickType
import com.cylara.news.browser.BrowserFragment
import com.cylara.news.dao.LocationDao_Impl
import com.cylara.news.data.room.dao.BookmarkDao_Impl
import com.cylara.news.data.room.dao.FastGuideItemDao_Impl
import com.cylara.news.data.room.dao.TagDao_Impl
import com.cylara.news.data.room.model.BookmarkEntity
import com.cylara.news.data.room.model.Tag
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Post
import com.cylara.news.network.model.Video
import com.cylara.news.news.discover.DiscoverFragment
import com.cylara.news.shared.databinding.FragmentBrowserBinding
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.internal.cache.DiskLruCache

/**
 * One-argument callback whose behaviour is selected by [actionId]; [firstArg] and [secondArg]
 * hold the values the selected action works on.
 */
class MultiActionLambda(val actionId: Int, val firstArg: Any?, val secondArg: Any?) :
    Function1<Any?, Any?> {

    /**
     * Fixes the id at 17, so the branch that stores an email on the view model and then runs the
     * callback gets its two values in the order that branch casts them.
     */
    constructor(model: EmailInputViewModel, callback: Function0<*>) : this(17, model, callback)

    /**
     * Each branch reads only firstArg, secondArg and p1, so the meaning of all three depends
     * entirely on actionId; branches that ignore p1 accept any value for it.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (actionId) {
            // Hands the parameterized header, the encoding and the incoming header parameter to
            // the header class's own helper and returns whatever it produces.
            0 -> return HttpAuthHeader.Parameterized.a(
                firstArg as HttpAuthHeader.Parameterized,
                secondArg as HeaderValueEncoding,
                p1 as HeaderValueParam
            )

            1 -> {
                // The editor call runs while holding the cache object's monitor, so it is
                // serialized with any other code that synchronizes on the same cache instance.
                val cache = firstArg as DiskLruCache
                val editor = secondArg as DiskLruCache.Editor
                synchronized(cache) {
                    editor.c()
                }
                return Unit
            }

            2 -> {
                // The callback's result, not p1 itself, is what gets pushed into the mediator, so
                // the callback acts as a transform step before the value reaches observers.
                val incomingNavBackStackEntry = (secondArg as BranchLinkCallback).invoke(p1)
                val filteredNavGraphLiveData = firstArg as MediatorLiveData<Any?>
                filteredNavGraphLiveData.l(incomingNavBackStackEntry)
                return Unit
            }

            3 -> {
                val observed = firstArg as MediatorLiveData<Any?>
                val currentValue = observed.value
                val firstTime = secondArg as Ref.BooleanRef
                // The value is forwarded on the first call regardless of content, and afterwards
                // only when it differs from the current one. For example, current null and
                // incoming null skip the call, current null and incoming non-null forward it, and
                // current "A" with incoming "A" skip it.
                if (firstTime.element || currentValue == null && p1 != null || currentValue != null && currentValue != p1) {
                    // The flag is cleared before forwarding, so the unconditional first delivery
                    // happens only once per shared BooleanRef.
                    firstTime.element = false
                    observed.l(p1)
                }
                return Unit
            }

            4 -> {
                val builder = p1 as NavOptionsBuilder
                // Four option fields are reset to fixed values (0, 0, -1, -1) on every call,
                // before the graph check, so they are set even when the label is not a graph.
                builder.a.f = 0
                builder.a.g = 0
                builder.a.h = -1
                builder.a.i = -1
                val label = firstArg as NavDestination
                if (label is NavGraph) {
                    // The loop walks the sequence built from the label and stops early when an
                    // element equals the value read through the controller's b_4.f()?.c. Only when
                    // the sequence runs out without such a match are builder.d and builder.e
                    // assigned.
                    val hierarchy = NavDestination.Companion.b(label).iterator()
                    do {
                        val navController = secondArg as NavController
                        if (!hierarchy.hasNext()) {
                            builder.d = NavGraph.Companion.a(navController.b_4.g()).b.e
                            builder.e = true
                            break
                        }

                        val destination = hierarchy.next() as NavDestination
                    } while (destination != navController.b_4.f()?.c)
                }
                return Unit
            }

            5 -> {
                val entry = p1 as NavBackStackEntry
                val destination = entry.b
                if (destination != null) {
                    // The arguments are read from the entry's impl twice: once for the navigator
                    // call and again when a different destination must be wrapped.
                    val impl: NavBackStackEntryImpl = entry.h
                    val arguments: Bundle? = impl.a()
                    val navOptions: NavOptions? = secondArg as NavOptions?
                    val navigator = firstArg as Navigator<NavDestination>
                    val result: NavDestination? = navigator.c(destination, arguments, navOptions)
                    if (result != null) {
                        // If the navigator returns the same destination, the existing entry is
                        // reused. A different destination gets a new entry built from the
                        // navigator's state object. A null destination or a null navigator result
                        // yields null.
                        return if (result == destination) {
                            entry
                        } else {
                            navigator.b().a(
                                result, result.d(
                                    impl.a()
                                )
                            )
                        }
                    }
                }
                return null
            }

            // Returns a disposable-effect result built from the state and the compose navigator;
            // the caller is expected to keep it for disposal.
            6 -> return `NavHostKt$NavHost$lambda$69$lambda$68$$inlined$onDispose$1`(
                firstArg as State<*>,
                secondArg as ComposeNavigator
            )

            7 -> {
                (firstArg as NavHostController).setLifecycleOwner(secondArg as LifecycleOwner)
                // The lifecycle owner is attached before the disposable is created, so it is
                // already in place when the caller receives the result.
                return `NavHostKt$NavHost$lambda$48$lambda$47$$inlined$onDispose$1`()
            }

            8 -> {
                val impl = p1 as FocusState
                // A null autofill skips both calls; otherwise gaining focus calls b with the node
                // and losing focus calls a with it.
                val autofillManager = firstArg as Autofill?
                if (autofillManager != null) {
                    val it = secondArg as AutofillNode
                    if (impl.isFocused) {
                        autofillManager.b(it)
                    } else {
                        autofillManager.a(it)
                    }
                }

                return Unit
            }

            9 -> {
                (p1 as LoggingConfig).level = firstArg as LogLevel
                p1.logger = KtorKermitLogger(secondArg as Logger)
                return Unit
            }

            10 -> {
                val impl = p1 as IdentityRequestBuilder
                val headers = impl.headersBuilder
                // Adds the authorization header from the captured string and a JSON content type,
                // then writes the body as a one-element JSON list holding an ADD operation on
                // "/address" with the captured value.
                addAuthorization(headers, firstArg as String)
                headers.setJsonContentType()
                val label = AddressOperation(AddressOperationType.ADD, "/address", secondArg as AddressOperationValue)
                impl.setTextBody(toJsonString(ListSerializer(AddressOperation.serializer()), listOf(label), true))
                return Unit
            }

            11 -> {
                (p1 as IdentityRequestBuilder).appendEncodedPath("extattrs/attributes")
                p1.setMethod(firstArg as HttpMethod)
                (secondArg as Function1<IdentityRequestBuilder, Unit>)(p1)
                return Unit
            }

            12 -> {
                addWebauthnMode((p1 as IdentityRequestBuilder).headersBuilder, firstArg as PasskeyAuthMode)
                // The webauthn mode header is always added, while the token header is added only
                // when the captured string is non-null.
                if (secondArg as String? != null) {
                    addFrToken(p1.headersBuilder, secondArg as String)
                }

                return Unit
            }

            13 -> {
                val request = p1 as IdentityRequestBuilder
                // Both headers depend on the token: with a null token, neither the token nor the
                // accept-language header is added.
                if (firstArg as String? != null) {
                    val headers = request.headersBuilder
                    addFrToken(headers, firstArg as String)
                    addAcceptLanguage(headers, (secondArg as PasskeyApiImpl).config.language)
                }

                return Unit
            }

            14 -> {
                // Quotes and backslashes are escaped first for the query filter and then for the JSON body.
                val filterEmail = (firstArg as String?).toString().replace("\\", "\\\\").replace("\"", "\\\"")
                // Worked example: a single quote becomes backslash-quote after the first pass and
                // three backslashes plus a quote after the second, so it survives both the JSON
                // body and the quoted filter.
                val jsonEmail = filterEmail.replace("\\", "\\\\").replace("\"", "\\\"")
                (p1 as IdentityRequestBuilder).setTextBody(
                    StringBuilder().append(
                        "{\"input\":{\"queryFilter\":\"mail eq \\\"" + jsonEmail + "\\\"\"}}"
                    ).toString()
                )
                val headers = p1.headersBuilder
                addAcceptLanguage(headers, (secondArg as ProfileApiImpl).config.language)
                // The content type is set after the body, and the accept-language header comes
                // from the profile API's configured language.
                headers.setJsonContentType()
                return Unit
            }

            15 -> {
                val newValue = p1 as TextFieldValue
                val annotated = newValue.annotatedString
                val textState = secondArg as MutableState<TextFieldValue>
                val textFlow = firstArg as MutableStateFlow<String>
                val formattingResult: TelephoneFormattingResult?
                if (annotated.text.length == 0) {
                    formattingResult = TelephoneFormattingResult("", 0)
                } else {
                    val sanitized = StringBuilder()
                    val text = annotated.text
                    val length = text.length
                    for (index in 0 until length) {
                        val it = text[index]
                        if (Character.isDigit(it)) {
                            sanitized.append(it)
                        }
                    }

                    // More than 10 digits counts as overlong input. The value is stored exactly as
                    // typed and the method returns early, so the final formatting block never runs
                    // for it.
                    if (sanitized.toString().length > 10) {
                        textState.value = newValue
                        textFlow.value = text
                        return Unit
                    }

                    // A length jump of more than 2 characters either way, such as a paste, strips
                    // the formatting, reformats the whole text and puts the cursor at the end of
                    // the formatted result.
                    if (Math.abs(text.length - textState.value.annotatedString.text.length) > 2) {
                        val cleaned: String = stripPhoneFormatting(text)
                        val formatted: String = formatPhoneNumber(cleaned)
                        formattingResult = TelephoneFormattingResult(formatted, formatted.length)
                    } else if (text.length > textState.value.annotatedString.text.length) {
                        val cursor: Int = TextRange.e(newValue.b)
                        val partsRegex: Regex = phonePartsRegex
                        // When the check on the new text returns non-null, the whole text is
                        // formatted as is and the cursor goes to its end, skipping the
                        // per-keystroke cursor rules below.
                        if (StringsKt.m0(text) != null) {
                            val formatted: String = formatPhoneNumber(text)
                            formattingResult = TelephoneFormattingResult(formatted, formatted.length)
                        } else {
                            val digits: String = stripPhoneFormatting(text)
                            val digitCount: Int = digits.length
                            // By default the cursor moves one past the typed character; the listed
                            // positions skip further to step over separators the formatter
                            // inserts. For example, cursor 0 with 3 or more digits gives 2, cursor
                            // 3 with 3 or more digits gives 6, and cursor 9 with 7 or more digits
                            // gives 11.
                            var newCursor: Int = 1 + cursor
                            if (cursor == 0 && digitCount >= 3 || cursor == 5 && digitCount >= 4 || cursor == 9 && digitCount >= 7) {
                                newCursor = cursor + 2
                            } else if (cursor == 2 && digitCount == 3 || (cursor == 3 || cursor == 4) && digitCount >= 3) {
                                newCursor = cursor + 3
                            }

                            formattingResult = TelephoneFormattingResult(formatPhoneNumber(digits), newCursor)
                        }
                    } else if (text.length < textState.value.annotatedString.text.length && TextRange.e(textState.value.b) > 0) {
                        val cursor = TextRange.e(textState.value.b)
                        val deletedIndex = cursor - 1
                        val word: String = textState.value.annotatedString.text
                        val partsRegex: Regex = phonePartsRegex
                        val char: Char = word[deletedIndex]
                        // Deleting a leading non-digit keeps the previous text unchanged and puts
                        // the cursor at 0.
                        if (deletedIndex == 0 && !Character.isDigit(char)) {
                            formattingResult = TelephoneFormattingResult(word, 0)
                        } else if (StringsKt.P(deletedIndex, cursor, word).toString().length == 0) {
                            formattingResult = TelephoneFormattingResult("", 0)
                        } else {
                            // A deleted separator also removes the digit before it; a space belongs to a two-character separator.
                            val decrement: Int = if (Character.isDigit(char)) {
                                0
                            } else if (char == ' ') {
                                2
                            } else {
                                1
                            }

                            // cutEnd always comes out as deletedIndex + 1, so the cut spans
                            // decrement + 1 characters ending at the deleted one. For example, a
                            // space at index 5 gives cutStart 3 and cutEnd 6, while a digit at
                            // index 5 gives 5 and 6.
                            val cutStart: Int = deletedIndex - decrement
                            val cutEnd: Int = decrement + cutStart + 1
                            val cut: String = StringsKt.P(cutStart, cutEnd, word).toString()
                            val result: String = stripPhoneFormatting(cut)
                            val formatted: String = formatPhoneNumber(result)

                            // In these cases the cursor lands one before cutStart. For example,
                            // deletedIndex 6 with a 3-character result gives cutStart - 1.
                            val newCursor = if (1 <= deletedIndex && deletedIndex < 5 && result.length == 2 ||
                                deletedIndex == 6 && result.length == 3 ||
                                deletedIndex == 10 && result.length == 6
                            ) {
                                cutStart - 1
                            } else {
                                cutStart
                            }

                            formattingResult = TelephoneFormattingResult(formatted, newCursor)
                        }
                    } else {
                        // Equal lengths, such as a cursor move or selection change, and deletions
                        // with the previous cursor at 0 keep the value exactly as typed with no
                        // formatting.
                        textState.value = newValue
                        textFlow.value = text
                        formattingResult = null
                    }
                }

                // Every formatted outcome updates the flow and the field with the same text, and
                // copies the current field value with a collapsed selection at the computed
                // cursor.
                if (formattingResult != null) {
                    val formattedText = formattingResult.text
                    textFlow.value = formattedText
                    val current = textState.value
                    val newCursor = formattingResult.cursorPosition
                    textState.value = current.copy(formattedText, TextRange(newCursor, newCursor))
                }

                return Unit
            }

            16 -> {
                val focusState = p1 as FocusState
                // The callback runs on every focus event that reports focused, not only on the
                // first one; the state then mirrors the current focus either way.
                if (focusState.isFocused) {
                    (firstArg as () -> Unit)()
                }

                (secondArg as MutableState<Boolean>).value = focusState.isFocused
                return Unit
            }

            17 -> {
                (firstArg as EmailInputViewModel).setEmail(p1 as String)
                (secondArg as () -> Unit)()
                return Unit
            }

            18 -> {
                val context = firstArg as Context
                // A context that is not a ComponentActivity leaves activity null. The listener is
                // then never added, but a disposable holding the null activity and the listener is
                // still returned.
                val activity = context as? ComponentActivity
                val listener = a_2(secondArg as cafe.adriel.voyager.navigator.Navigator, 1)
                activity?.x?.add(listener)
                return DeepLinkHandlerDisposable(activity, listener)
            }

            19 -> {
                val viewModel = firstArg as VerticalPlayerViewModel
                val clickType = p1 as VideoClickType
                val impl = secondArg as Video
                // A missing video title is reported as an empty string, with the vertical-video
                // template and the click type taken from p1.
                viewModel.trackClick(
                    impl.title ?: "",
                    Template.VIDEO_VERTICAL,
                    clickType
                )
                return Unit
            }

            20 -> {
                (p1 as AnalyticsKit).trackMetaPageView(
                    firstArg as Meta,
                    secondArg as String
                )
                return Unit
            }

            21 -> {
                (p1 as AnalyticsKit).trackPostPageView(
                    firstArg as Post,
                    secondArg as String
                )
                return Unit
            }

            22 -> {
                val fragment = firstArg as BrowserFragment
                // Back handling: the web view goes back if it has history. Otherwise the activity
                // is finished only when the controller's e() call returns false.
                if ((fragment.binding!! as FragmentBrowserBinding).webView.canGoBack()) {
                    (fragment.binding!! as FragmentBrowserBinding).webView.goBack()
                } else if (!(secondArg as NavController).e()) {
                    fragment.requireActivity().finish()
                }

                return Unit
            }

            23 -> {
                // Runs the location DAO's keyed operation on the given connection, using the
                // captured string as the key.
                LocationDao_Impl.executeWithKey(firstArg as LocationDao_Impl, secondArg as String, p1 as SQLiteConnection)
                return Unit
            }

            24 -> {
                (firstArg as BookmarkDao_Impl).insertAdapter.c(
                    p1 as SQLiteConnection,
                    secondArg as ArrayList<BookmarkEntity>
                )
                return Unit
            }

            25 -> {
                (firstArg as BookmarkDao_Impl).insertAdapter.d(
                    p1 as SQLiteConnection,
                    secondArg as BookmarkEntity
                )
                return Unit
            }

            26 -> {
                (firstArg as FastGuideItemDao_Impl).insertAdapter.c(
                    p1 as SQLiteConnection,
                    secondArg as ArrayList<*>
                )
                return Unit
            }

            27 -> {
                (firstArg as TagDao_Impl).insertAdapter.d(p1 as SQLiteConnection, secondArg as Tag)
                return Unit
            }

            28 -> {
                (firstArg as TagDao_Impl).insertAdapter.c(
                    p1 as SQLiteConnection,
                    secondArg as ArrayList<Tag>
                )
                return Unit
            }

            else -> {
                val navController = firstArg as NavController
                // When the controller's back-stack list holds more than 2 entries, only the
                // controller's e() call runs and the fragment checks are skipped.
                if ((navController.b_4.j.value as List<*>).size > 2) {
                    navController.e()
                } else {
                    val fragment = secondArg as DiscoverFragment
                    // With no child fragments, an expanded search is collapsed first, and the
                    // activity is finished only when search was already collapsed. With child
                    // fragments, the search query is cleared.
                    if (fragment.childFragmentManager.fragments.isEmpty()) {
                        if (fragment.searchViewModel.searchExpanded.value == true) {
                            fragment.searchViewModel.setSearchExpanded(false)
                        } else {
                            fragment.requireActivity().finish()
                        }
                    } else {
                        val fragments = fragment.childFragmentManager.fragments
                        if (fragments.isNotEmpty()) {
                            fragment.searchViewModel.setQuery("")
                        } else {
                            NavigationUI.b(fragment.findNavController())
                        }
                    }
                }

                return Unit
            }
        }
    }
}
