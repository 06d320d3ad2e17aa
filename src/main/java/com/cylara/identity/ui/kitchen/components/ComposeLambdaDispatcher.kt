/*
 * Implements a two-argument function that holds several composable bodies in one class and picks
 * which one to run by the integer caseIndex set at construction. The three stored values primary,
 * secondary and tertiary carry the captured inputs. invoke casts these values, along with its own
 * first and second arguments, to the types the chosen case expects. Every case except 12 uses
 * first as the Composer, and cases 1, 3, 10 and 13 also read second as an Int flag. Each secondary
 * constructor fixes both the case and the order its arguments are stored in, so the constructor
 * used must match the casts in invoke.
 */
package com.cylara.identity.ui.kitchen.components

import android.content.Context
import android.content.res.Resources
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.TabKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.core.graphics.drawable.DrawableKt
import androidx.fragment.app.FragmentKt
import androidx.lifecycle.compose.FlowExtKt

import com.cylara.news.OnBoardingWeatherFragment
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.model.room.DefaultFastGuideItemModel
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.network.ApiResult
import com.cylara.news.network.getDataOrNull
import com.cylara.news.network.model.FastAvailableOn
import com.cylara.news.network.model.Header
import com.cylara.news.network.model.Kind
import com.cylara.news.network.model.NewsFeedItem
import com.cylara.news.network.model.Text
import com.cylara.news.network.model.config.TopNavItem
import com.cylara.news.news.live.WatchFragment
import com.cylara.news.onboarding.OnBoardingAlertComposeFragment
import com.cylara.news.onboarding.OnBoardingPageComposeFragment
import com.cylara.news.onboarding.OnBoardingPageScaffold
import com.cylara.news.onboarding.OnBoardingPageState
import com.cylara.news.onboarding.OnBoardingPageViewModel
import com.cylara.news.player.ComposeVideoPlayer
import com.cylara.news.player.ComposeVideoPlayerViewModel
import com.cylara.news.player.HeaderTextComposable
import com.cylara.news.ui.compose.FastAvailableView
import com.cylara.news.ui.compose.FastGuideView
import com.cylara.news.ui.compose.HorizontalPodcastList
import com.cylara.news.ui.compose.StreamDescription
import com.cylara.news.ui.compose.TimelineLabels
import com.cylara.news.ui.compose.asPillBackground
import com.cylara.news.ui.forecast.ForecastUiModel
import com.cylara.news.ui.forecast.HourlyForecast
import com.cylara.news.ui.forecast.MapGallery
import com.cylara.news.ui.forecast.mapGallery
import com.cylara.news.ui.forecast.hourly.HourlyForecastCard
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import com.cylara.news.ui.locations.LocationActionLambda
import com.cylara.news.ui.radar.settings.MapSettingsPanel
import com.cylara.news.ui.weather.WeatherHome
import com.cylara.news.utils.ExoPlayerWrapper
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.weather.HourlyViewModel
import com.cylara.news.weather.navigation.WeatherTab

import composehelpers.LayoutHelpers

import java.util.ArrayList

/**
 * Holds the captured values for one case, and their meaning depends entirely on caseIndex. A value
 * of the wrong type shows up only as a ClassCastException when invoke runs. Any caseIndex outside
 * 0 to 13, including negative ones, falls through to the map settings branch.
 */
class ComposeLambdaDispatcher(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds a case 1 instance for the watch screen. The fragment becomes primary, the feed list
     * becomes secondary and the available-on item becomes tertiary. item is accepted but dropped.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        watchFragment: WatchFragment?,
        item: NewsFeedItem?,
        feedItems: ArrayList<*>?,
        availableOn: NewsFeedItem?
    ) : this(watchFragment, feedItems, availableOn, 1)

    /**
     * Takes an extra flags value that is discarded, so only the three values and caseIndex are
     * kept.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        flags: Int,
        caseIndex: Int
    ) : this(primary, secondary, tertiary, caseIndex)

    /**
     * Builds a case 5 instance, storing title as primary and podcasts as secondary. Case 5 undoes
     * this swapped order by passing the list first and the title second to HorizontalPodcastList.
     * flags is discarded.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        podcasts: List<*>?,
        title: String?,
        onClick: Function1<*, *>?,
        flags: Int
    ) : this(title, podcasts, onClick, 5)

    /**
     * Runs the body selected by caseIndex and returns Unit whatever the branch produced. Casts to
     * generic types are unchecked, so a list or state with the wrong element type is only noticed
     * where its contents are used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        when (caseIndex) {
            // Forwards the three stored values plus the composer. The constant given to
            // RecomposeScopeImplKt.a differs from branch to branch and is passed unchanged as the
            // last argument.
            0 -> KitchenSinkSection(
                primary as String,
                secondary as Modifier.Companion,
                tertiary as ComposableLambdaImpl,
                first as Composer,
                RecomposeScopeImplKt.a(391)
            )
            // Lays out the watch screen column in this order: the fast guide or its placeholder,
            // the stream description, then an optional available-on view.
            1 -> {
                val composer = first as Composer
                // The body runs unless the low two bits of second equal 2 and composer.h() is
                // true; in that case only composer.D() is called. For example, second = 6 gives 6
                // and 3 = 2, so the body may be skipped, while second = 3 gives 3 and always runs
                // it.
                if (((second as Int) and 3) != 2 || !composer.h()) {
                    val modifierCompanion = Modifier.Companion
                    // The column's scroll modifier and its measure policy are built before the
                    // node is emitted, because both are handed to the Updater calls below.
                    val scrollModifier = ScrollKt.c(modifierCompanion, ScrollKt.b(composer), 14)
                    val measurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val keyHash = composer.G()
                    val localMap = composer.n()
                    val materializedModifier = ComposedModifierKt.c(composer, scrollModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    val applier = composer.i()
                    if (applier == null) {
                        ComposablesKt.a()
                    }
                    composer.B()
                    if (composer.e()) {
                        composer.C(nodeFactory)
                    } else {
                        composer.o()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setKeyHash = ComposeUiNode.Companion.j
                    // The key hash is reapplied only when composer.e() is true or when
                    // composer.w() differs from the value read earlier from composer.G().
                    if (composer.e() || composer.w() != keyHash) {
                        LayoutHelpers.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater.b(composer, materializedModifier, ComposeUiNode.Companion.d)

                    val watchFragment = primary as WatchFragment
                    // Collects the schedule flow with ApiResult.Loading as the starting value, so
                    // the first composition shows the placeholder until a Success arrives.
                    val state = FlowExtKt.a(watchFragment.watchViewModel.value.scheduleState, ApiResult.Loading, composer, 0)
                    // Fast guide schedule once loaded, otherwise the fragment's placeholder
                    val currentFastGuide = if (state.value is ApiResult.Success) {
                        composer.L(1799743418)
                        val result = state.value as ApiResult<*>
                        val fastGuideItems = getDataOrNull(result) as List<FastGuideItemModel>
                        // An empty list draws nothing and leaves the current fast guide null. A
                        // non-empty list draws the guide view between spacers of 2 and 30. The
                        // holder then receives the first item only if that item is a
                        // DefaultFastGuideItemModel.
                        val model = if (fastGuideItems.isNotEmpty()) {
                            SpacerKt.a(composer, SizeKt.h(modifierCompanion, 2f))
                            FastGuideView(fastGuideItems, composer, 0)
                            // Analytics run only while trackingState is non-null, and the item
                            // report covers only the first item.
                            if (watchFragment.trackingState != null) {
                                watchFragment.analyticsManager.trackFastGuideShown()
                                watchFragment.analyticsManager.trackFastGuideItem(fastGuideItems[0])
                            }
                            SpacerKt.a(composer, SizeKt.h(modifierCompanion, 30f))
                            (getDataOrNull(result) as List<FastGuideItemModel>?)?.firstOrNull() as? DefaultFastGuideItemModel
                        } else {
                            null
                        }
                        composer.F()
                        model
                    } else {
                        // Any state other than Success, including Loading and failures, draws the
                        // placeholder between the same two spacers and yields null.
                        composer.L(1800547589)
                        SpacerKt.a(composer, SizeKt.h(modifierCompanion, 2f))
                        watchFragment.FastGuidePlaceholder(composer, 0)
                        SpacerKt.a(composer, SizeKt.h(modifierCompanion, 30f))
                        composer.F()
                        null
                    }
                    // This is assigned on every pass, so a reload or an empty schedule clears a
                    // guide stored earlier.
                    watchFragment.fastGuideHolder().currentFastGuide = currentFastGuide

                    val feedItems = secondary as ArrayList<NewsFeedItem?>
                    // Takes the first item of each kind. A missing item, or one that is not a
                    // Header or Text instance, gives null, which is passed on to StreamDescription
                    // as is.
                    val header = feedItems.firstOrNull { it?.kind == Kind.HEADER } as? Header
                    val text = feedItems.firstOrNull { it?.kind == Kind.TEXT } as? Text
                    StreamDescription(header, text, composer, 0)
                    // The available-on view appears only when tertiary is a FastAvailableOn. Both
                    // branches open with composer.L using adjacent constants and share the single
                    // composer.F that follows them.
                    val availableOn = (tertiary as NewsFeedItem?) as? FastAvailableOn
                    if (availableOn == null) {
                        composer.L(745122247)
                    } else {
                        composer.L(745122248)
                        FastAvailableView(availableOn, watchFragment.availableOnAction(), composer, 0)
                    }
                    composer.F()
                    composer.q()
                } else {
                    composer.D()
                }
            }
            // Delegates to the fragment's AlertContent with the boolean state and the content
            // lambda stored at construction.
            2 -> {
                (primary as OnBoardingAlertComposeFragment).AlertContent(
                    secondary as MutableState<Boolean>,
                    tertiary as ComposableLambdaImpl,
                    first as Composer,
                    RecomposeScopeImplKt.a(433)
                )
            }
            // Builds one onboarding page from secondary, which is read as a nullable Int.
            3 -> {
                val composer = first as Composer
                // This is the same check as in case 1 in negated form: only composer.D() runs when
                // the low two bits of second are 2 and composer.h() is true.
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    // The page number is secondary plus one. Null or 1 gives 2, which selects the
                    // news page. 0 gives 1 and 2 gives 3, and both select the scores page.
                    val pageNumber = ((secondary as Int?) ?: 1) + 1
                    val viewModel = primary as OnBoardingPageViewModel
                    val page = if (pageNumber == 2) {
                        OnBoardingPageState(
                            com.veldato.nbcots.nbcwashington.android.R.drawable.onboarding_news_bg,
                            pageNumber,
                            com.veldato.nbcots.nbcwashington.android.R.string.onboarding_news_header,
                            com.veldato.nbcots.nbcwashington.android.R.string.onboarding_news_desc
                        )
                    } else {
                        OnBoardingPageState(
                            com.veldato.nbcots.nbcwashington.android.R.drawable.onboarding_scores_bg,
                            pageNumber,
                            com.veldato.nbcots.nbcwashington.android.R.string.onboarding_scores_header,
                            com.veldato.nbcots.nbcwashington.android.R.string.onboarding_scores_desc
                        )
                    }
                    val context = (tertiary as OnBoardingPageComposeFragment).requireContext()
                    // Reuses the bitmap cached on the view model when one is there. Otherwise, a
                    // non-null ic_grain drawable from AppCompatResources.a is converted and stored
                    // on the view model, so later invocations skip the conversion. If no drawable
                    // comes back, the scaffold receives null.
                    val imageBitmap = viewModel.imageBitmap
                        ?: AppCompatResources.a(context, com.veldato.nbcots.nbcwashington.android.R.drawable.ic_grain)
                            ?.let { AndroidImageBitmap(DrawableKt.a(it)) }
                            ?.also { viewModel.imageBitmap = it }
                    OnBoardingPageScaffold(page, imageBitmap, composer, 0)
                }
            }
            // Cases 4 to 9 and 11 forward the three stored values in this order, together with the
            // composer.
            4 -> ComposeVideoPlayer(
                primary as ComposeVideoPlayerViewModel,
                secondary as ExoPlayerWrapper,
                tertiary as Function1<android.view.View, Unit>,
                first as Composer,
                RecomposeScopeImplKt.a(1)
            )
            5 -> HorizontalPodcastList(
                secondary as List<com.cylara.news.model.DefaultRssItem>,
                primary as String,
                tertiary as Function1<com.cylara.news.model.DefaultRssItem, Unit>,
                first as Composer,
                RecomposeScopeImplKt.a(1)
            )
            6 -> MapGallery(
                primary as Modifier,
                secondary as ForecastUiModel,
                tertiary as ComposeWeatherViewModel,
                first as Composer,
                RecomposeScopeImplKt.a(1)
            )
            7 -> HourlyForecast(
                primary as Modifier,
                secondary as ForecastUiModel,
                tertiary as HourlyViewModel,
                first as Composer,
                RecomposeScopeImplKt.a(1)
            )
            // Calls the lower-case mapGallery with a GalleryUiModel and a callback taking that
            // model, not the MapGallery used by case 6.
            8 -> mapGallery(
                primary as Modifier,
                secondary as GalleryUiModel,
                tertiary as Function1<GalleryUiModel, Unit>,
                first as Composer,
                RecomposeScopeImplKt.a(65)
            )
            9 -> HourlyForecastCard(
                primary as LazyListState,
                secondary as HourlyGraphType,
                tertiary as Function1<androidx.compose.foundation.layout.BoxScope, Unit>,
                first as Composer,
                RecomposeScopeImplKt.a(1)
            )
            // Renders one tab for each TopNavItem in primary, and a null list renders none. The
            // two branches differ only in the constant passed to composer.L and share the
            // composer.F at the end.
            10 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    val weatherTabs = primary as ArrayList<TopNavItem>?
                    if (weatherTabs == null) {
                        composer.L(-708674068)
                    } else {
                        composer.L(-708674067)
                        for (tab in weatherTabs) {
                            val title = tab.titleText
                            // A tab's key is the filter query parameter of its URL. A URL ending
                            // in ?filter=hourly gives "hourly", and a URL without that parameter
                            // falls back to WeatherTab.FORECAST.value.
                            val filter = Uri.parse(tab.url).getQueryParameter("filter")
                                ?: WeatherTab.FORECAST.value
                            val selectedTab = secondary as MutableState<String>
                            // A tab counts as selected when the shared state in secondary holds
                            // its key, so any tabs sharing a key are selected together.
                            val isSelected = selectedTab.value == filter
                            // Only the label colour follows the selection. tabColor and
                            // selectTabColor are read from the same two resources for every tab.
                            val textColorRes = if (isSelected) {
                                com.veldato.nbcots.nbcwashington.android.R.color.primaryDark
                            } else {
                                com.veldato.nbcots.nbcwashington.android.R.color.labelColorSecondary
                            }
                            val tabColor = ColorResources_androidKt.a(
                                composer,
                                com.veldato.nbcots.nbcwashington.android.R.color.primaryDark
                            )
                            val selectTabColor = ColorResources_androidKt.a(
                                composer,
                                com.veldato.nbcots.nbcwashington.android.R.color.labelColorSecondary
                            )
                            val modifier = SizeKt.h(
                                asPillBackground(
                                    PaddingKt.j(Modifier.Companion, 0f, 0f, 8f, 0f, 11),
                                    isSelected,
                                    0L,
                                    composer,
                                    6
                                ),
                                34f
                            )
                            // The click handler is rebuilt as a LocationActionLambda in two
                            // situations. One is when composer.K on the state or key, or
                            // composer.y on the view model, returns true. The other is when
                            // composer.w() returns Composer.Companion.a. A rebuilt handler is
                            // passed to composer.p; otherwise the value from composer.w() is
                            // reused.
                            val changed = composer.K(selectedTab) or composer.K(filter)
                            val viewModel = tertiary as ComposeWeatherViewModel
                            val invalid = changed or composer.y(viewModel)
                            var onClick = composer.w()
                            if (invalid || onClick === Composer.Companion.a) {
                                onClick = LocationActionLambda(selectedTab, filter, viewModel, 2)
                                composer.p(onClick)
                            }
                            // The tab label is a HeaderTextComposable built from the tab's title
                            // and the selection-dependent colour. ComposableLambdaKt.c wraps it
                            // under a fixed key.
                            TabKt.b(
                                isSelected,
                                onClick as Function0<Unit>,
                                modifier,
                                false,
                                ComposableLambdaKt.c(1002211260, HeaderTextComposable(title, textColorRes, 1), composer),
                                tabColor,
                                selectTabColor,
                                composer,
                                24576,
                                296
                            )
                        }
                    }
                    composer.F()
                }
            }
            11 -> WeatherHome(
                primary as LocationViewModel,
                secondary as Modifier.Companion,
                tertiary as Function0<Unit>,
                first as Composer,
                RecomposeScopeImplKt.a(1)
            )
            // Ignores both first and second. Calls FragmentKt.a on the onboarding fragment with
            // the key "result_ok", then passes the string array in tertiary to the launcher's a.
            12 -> {
                FragmentKt.a(primary as OnBoardingWeatherFragment, "result_ok")
                (secondary as ActivityResultLauncher<Array<String>>).a(tertiary as Array<String>)
            }
            // Uses the same skip check as cases 3 and 10. Otherwise it draws the timeline labels
            // with a colour resolved through secondary as a Context and a font loaded through
            // tertiary as Resources, passing null as the fourth argument.
            13 -> {
                val composer = first as Composer
                if (((second as Int) and 3) == 2 && composer.h()) {
                    composer.D()
                } else {
                    TimelineLabels(
                        primary as List<com.cylara.news.model.room.Hourly>,
                        (secondary as Context).getColor(com.veldato.nbcots.nbcwashington.android.R.color.labelColorSecondary),
                        (tertiary as Resources).getFont(com.veldato.nbcots.nbcwashington.android.R.font.arthouse_owned_medium_normal),
                        null,
                        composer,
                        0
                    )
                }
            }
            else -> MapSettingsPanel(
                primary as MutableState<Triple<Function2<List<String>, Boolean, Unit>, Float, Float>?>,
                secondary as Function1<Triple<Function2<List<String>, Boolean, Unit>, Float, Float>?, Unit>,
                tertiary as ComposableLambdaImpl,
                first as Composer,
                RecomposeScopeImplKt.a(385)
            )
        }
        // Every branch, including the map settings fallback, returns through here, so callers
        // always get Unit back.
        return Unit
    }
}
