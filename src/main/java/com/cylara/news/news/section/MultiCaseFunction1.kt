/*
 * Packs many small callbacks into one function object. invoke switches on caseIndex and runs a
 * handler that casts the single argument p01 and the two values captured at construction to the
 * types that branch expects. The branches cover binding section and top-news results into
 * fragments, grouping onboarding tags, video player and subtitle setup, lazy-list item
 * registration, and location selection and reordering. Other branches are thin forwards into DAO,
 * HTTP and Handler helpers. No state is kept between calls beyond the captures. A caller must pair
 * each caseIndex with captures and an argument of matching types, or the first cast that does not
 * fit throws.
 */
package com.cylara.news.news.section

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MediatorLiveData
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.media3.ui.SubtitleView
import com.cylara.news.SwitchedAction
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.ads.GoogleAdUtils
import com.cylara.news.analytics.adobe.ActionModule
import com.cylara.news.core.Throttler
import com.cylara.news.data.room.model.Tag
import com.cylara.news.home.databinding.FragmentSectionBinding
import com.cylara.news.home.databinding.FragmentTopNewsBinding
import com.cylara.news.model.Article
import com.cylara.news.model.GalleryUiModel
import com.cylara.news.model.room.Location
import com.cylara.news.network.ApiResult
import com.cylara.news.network.model.Author
import com.cylara.news.network.model.MeetTheTeam
import com.cylara.news.network.model.Meta
import com.cylara.news.network.model.Video
import com.cylara.news.news.WarTopDialogFragment
import com.cylara.news.news.notifications.DataIndex
import com.cylara.news.news.topnews.TopNewsFragment
import com.cylara.news.news.ui.model.TeamPicker
import com.cylara.news.onboarding.OnBoardingState
import com.cylara.news.onboarding.OnBoardingStateViewModel
import com.cylara.news.player.ClosedCaptionViewOnPauseOrDispose
import com.cylara.news.player.ComposeVideoPlayerViewModel
import com.cylara.news.player.PlayerFragment
import com.cylara.news.ui.PluginLandingFragment
import com.cylara.news.ui.forecast.ForecastGalleryItemContent
import com.cylara.news.ui.forecast.MeetTheTeamItemsContent
import com.cylara.news.ui.forecast.MeetTheTeamItemsInstance
import com.cylara.news.ui.forecast.MeetTheTeamItemsKeyed
import com.cylara.news.ui.forecast.WsiMapViewDispose
import com.cylara.news.ui.forecast.hourly.HourlyGraphPillContent
import com.cylara.news.ui.forecast.hourly.HourlyGraphPillInstance
import com.cylara.news.ui.forecast.hourly.HourlyGraphPillKeyed
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import com.cylara.news.ui.forecast.hourly.StickyHeaderIndexed
import com.cylara.news.ui.forecast.hourly.StickyHeaderItems
import com.cylara.news.ui.locations.SavedRecentLocation
import com.cylara.news.ui.model.CustomHtml
import com.cylara.news.ui.model.CustomHtmlUiModel
import com.cylara.news.ui.model.GoogleAd
import com.cylara.news.ui.model.ListItemModel
import com.cylara.news.ui.model.VideoPlayList
import com.cylara.news.ui.view.NbcWebView
import com.cylara.news.ui.weather.tenday.TenDayDetailsDispose
import com.cylara.news.ui.weather.tenday.baseCardHeight
import com.cylara.news.utils.MarketUtils
import com.cylara.news.viewmodel.ComposeWeatherViewModel
import com.cylara.news.viewmodel.LocationViewModel
import com.cylara.news.viewmodel.MapViewModel
import com.cylara.news.weather.navigation.MapSettingsTab
import com.cylara.news.weather.navigation.WeatherNavRoute
import com.cylara.news.wsimap.WsiMapLifeCycleManager
import com.veldato.nbcots.nbcwashington.android.R
import com.urbanairship.automation.limits.storage.FrequencyLimitDao_Impl
import com.urbanairship.cache.CacheDao
import com.urbanairship.cache.CacheDao_Impl
import com.urbanairship.cache.CacheEntity
import com.urbanairship.meteredusage.EventsDao_Impl
import io.ktor.client.plugins.websocket.BuildersKt
import io.ktor.client.request.HttpRequestBuilder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.android.HandlerContext

/**
 * Implements (Any?) -> Any? so one class can stand in for the lambda at many call sites. caseIndex
 * picks the branch, and firstCapture and secondCapture hold the closed-over values, whose types
 * differ from case to case.
 */
class MultiCaseFunction1(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
) : (Any?) -> Any? {

    /**
     * Most branches return Unit. Cases 3, 12 and 17 return the object built on their last line,
     * case 5 returns the PlayerView it creates, and cases 18 to 22 return whatever the forwarded
     * helper returns. Any index outside 0 to 25 falls to the else branch.
     */
    override fun invoke(p01: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // Case 0 takes an optional pair whose first element is the section Meta. A null
                // pair or a null first element leaves the toolbar title and page name unchanged.
                val maybePair = p01 as Pair<*, *>?
                val maybeMeta = maybePair?.first as Meta?
                if (maybeMeta != null) {
                    val firstFrag = firstCapture as FragmentSectionBinding
                    firstFrag.toolbar.title = maybeMeta.name
                    val newPath = maybeMeta.path
                    val secondFrag = secondCapture as SectionFragment
                    secondFrag.pageName = newPath
                    val vm = secondFrag.viewModel
                    // The view model flag limits trackScreen to the first non-null Meta seen by
                    // that view model. Later emissions only update the title and pageName, which
                    // is already set when trackScreen runs.
                    if (!vm.isScreenTracked) {
                        secondFrag.trackScreen()
                        vm.isScreenTracked = true
                    }
                }
                Unit
            }
            1 -> {
                // Case 1 handles a top-news ApiResult. Any result other than Loading registers
                // refreshObserver on refreshTrigger. Success rebuilds the list, Error sets the
                // error view's visibility, and Loading acts only when the list is empty.
                val result = p01 as ApiResult<*>
                val isLoading = result is ApiResult.Loading
                val fragment = firstCapture as TopNewsFragment
                if (!isLoading) {
                    // This registration runs on every non-loading result, with the fragment's
                    // viewLifecycleOwner as the owner.
                    fragment.viewModel.refreshTrigger.observe(fragment.viewLifecycleOwner, fragment.refreshObserver)
                }
                val isSuccess = result is ApiResult.Success<*>
                val binding = secondCapture as FragmentTopNewsBinding
                if (isSuccess) {
                    val vm = fragment.viewModel
                    // As in case 0, trackScreenView runs once per view model, on its first
                    // Success.
                    if (!vm.isScreenViewTracked) {
                        fragment.trackScreenView()
                        vm.isScreenViewTracked = true
                    }
                    binding.swipeRefresh.setRefreshing(
                        false
                    )
                    binding.loadingView.d()
                    val list: MutableList<ListItemModel> =
                        (((result as ApiResult.Success<*>).data) as Collection<ListItemModel>).toMutableList()
                    val vm2 = fragment.viewModel
                    // The war-top dialog appears at most once per view model. The first Article
                    // whose state is "WAR_TOP" goes into the "args" bundle, and the flag is set
                    // before the dialog is built. If no such article exists the flag stays false,
                    // and the next Success searches again.
                    if (!vm2.isWarTopDialogShown) {
                        val firstItem = list.firstOrNull { m ->
                            m is Article && m.state == "WAR_TOP"
                        }
                        if (firstItem != null) {
                            val args =
                                bundleOf("args" to (firstItem as Article))
                            vm2.isWarTopDialogShown = true
                            val newFrag = WarTopDialogFragment()
                            newFrag.arguments = args
                            newFrag.L(
                                fragment.childFragmentManager, "WarTopDialogFragment"
                            )
                        }
                    }
                    val ctx = fragment.requireContext()
                    // Ad setup receives the whole list, including non-ad items, before any
                    // download is queued.
                    GoogleAdUtils.setupAds(
                        ctx,
                        list
                    )
                    val downloader = fragment.adDownloader
                    // Downloads left from the previous result are cancelled first. Then only this
                    // list's GoogleAd items are queued, so each Success replaces the queue rather
                    // than adding to it.
                    downloader.cancelAll()
                    val adModels = ArrayList<Any?>()
                    for (item in list) {
                        if (item is GoogleAd) {
                            adModels.add(item)
                        }
                    }
                    downloader.downloadAds(
                        adModels
                    )
                    // An indexed loop is used because it writes back at the same index. Each
                    // CustomHtml is swapped for a CustomHtmlUiModel wrapping a new web view whose
                    // content load has started, so item positions do not shift. Example: [Article,
                    // CustomHtml, GoogleAd] becomes [Article, CustomHtmlUiModel, GoogleAd].
                    var idx = 0
                    val size = list.size
                    while (idx < size) {
                        val element = list[idx]
                        if (element is CustomHtml) {
                            val webView = NbcWebView(
                                fragment.requireContext(),
                                null,
                                6
                            )
                            webView.isFocusable = true
                            webView.isFocusableInTouchMode = true
                            webView.setNestedScrollingEnabled(true)
                            webView.isVerticalScrollBarEnabled = false
                            val uiModel = CustomHtmlUiModel(element, webView)
                            uiModel.loadContent(
                                fragment.urlHelper,
                                fragment.configUtils)
                            list[idx] = uiModel
                        }
                        idx++
                    }
                    // Both optional headers are inserted at index 0, so the order of insertion
                    // sets the final order. The in-app message goes in first and the team picker
                    // second, giving [picker, message, items...] when both exist.
                    val inAppMsg = fragment.inAppMessage
                    if (inAppMsg != null) {
                        list.add(
                            /* index = */
                            0, /* element = */
                            inAppMsg
                        )
                    }
                    val configUtils = fragment.configUtils
                    val pickerTags = configUtils.getTeamPickerTeams()
                    // An empty team list from config adds no picker row.
                    if (pickerTags.isNotEmpty()) {
                        val listener = TopNewsFragment.TeamPickerListener()
                        val pickerModel = TeamPicker(
                            pickerTags, listener
                        )
                        list.add(
                            /* index = */
                            0, /* element = */
                            pickerModel
                        )
                    }
                    // The finished list goes to the adapter, then the error view receives
                    // setVisibility(8). That is the same value the Error branch uses when the
                    // adapter already holds items.
                    fragment.adapter.submitList(list)
                    // viewBinding is force-unwrapped here and in the Error branch, so a null
                    // binding throws at this point.
                    val v = fragment.viewBinding!!
                    (v as FragmentTopNewsBinding).errorView.setVisibility(8)
                } else if (result is ApiResult.Error) {
                    // The Error branch passes 0 only when the adapter has no items. An error after
                    // earlier content passes 8 and does not clear the adapter, so the old items
                    // stay.
                    val v = fragment.viewBinding!!
                    (v as FragmentTopNewsBinding).errorView.setVisibility(
                        if (fragment.adapter.itemCount == 0) 0 else 8
                    )
                    binding.swipeRefresh.setRefreshing(
                        false
                    )
                    binding.loadingView.d()
                } else if (isLoading) {
                    // The loading view's e() call happens only when currentList is empty. With
                    // items already showing, a Loading result changes nothing here.
                    if (fragment.adapter.currentList.isEmpty()) {
                        binding.loadingView.e()
                    }
                }
                Unit
            }
            2 -> {
                // Case 2 turns the tag list into rows. Tags are split by whether their name equals
                // "weather", and the LinkedHashMap keeps input order within each group.
                val tags = p01 as List<Tag>
                val vm = firstCapture as OnBoardingStateViewModel
                val ctx = vm.application
                val resultList = ArrayList<DataIndex<Tag>>()
                val groupedMap = LinkedHashMap<Boolean, MutableList<Tag>>()
                for (tag in tags) {
                    val isWeather = tag.name == "weather"
                    // getOrPut creates a group only when a tag needs it, so a group with no tags
                    // is absent and reads back as null below.
                    val existingGroup =
                        groupedMap.getOrPut(isWeather) { ArrayList() }
                    existingGroup.add(tag)
                }
                // Header rows are blank Tag objects carrying a localized string as their
                // description. Headers are wrapped in DataIndex with 1, and real tags with 2.
                val newsHeader = Tag()
                newsHeader.description = ctx.getString(R.string.news)
                val newsHeaderDI = DataIndex(
                    1, newsHeader
                )
                resultList.add(newsHeaderDI)
                val nonWeatherList = groupedMap[false]
                val notifTagMgr = vm.pushTagsManager
                if (nonWeatherList != null) {
                    // Each tag's description is overwritten with the description of the tag with
                    // the same id from pushTagsManager, or with an empty string when none matches.
                    // getTags is scanned once per tag, so cost grows with both list sizes.
                    for (svgTag in nonWeatherList) {
                        val matchingNotifTag =
                            notifTagMgr.getTags().firstOrNull { nt ->
                                nt.id == svgTag.id
                            }
                        svgTag.description = matchingNotifTag?.description ?: ""
                        val di = DataIndex(
                            2, svgTag
                        )
                        resultList.add(di)
                    }
                }
                // When isRsnMarket is true, the weather header and weather tags are left out. Tags
                // named sports, weather, local give [news header, sports, local] there and [news
                // header, sports, local, weather header, weather] elsewhere. The news header is
                // added even when there are no non-weather tags.
                if (!MarketUtils.isRsnMarket()) {
                    val weatherHeader = Tag()
                    weatherHeader.description = ctx.getString(R.string.weather)
                    val wH =
                        DataIndex(
                            1, weatherHeader
                        )
                    resultList.add(wH)
                    val weatherGroup = groupedMap[true]
                    if (weatherGroup != null) {
                        for (whTag in weatherGroup) {
                            val matchedTag =
                                notifTagMgr.getTags().firstOrNull { nt -> nt.id == whTag.id }
                            whTag.description = matchedTag?.description ?: ""
                            val whDI =
                                DataIndex(
                                    2, whTag
                                )
                            resultList.add(whDI)
                        }
                    }
                }
                // The finished rows are wrapped as a Success inside a new OnBoardingState and
                // passed to the mediator's l call.
                val successResult = ApiResult.Success(resultList)
                val liveData =
                    secondCapture as MediatorLiveData<OnBoardingState?>
                if (liveData.value != null) {
                    liveData.l(OnBoardingState(successResult as ApiResult<List<DataIndex<Tag>>>))
                } else {
                    liveData.l(OnBoardingState(successResult as ApiResult<List<DataIndex<Tag>>>))
                }
                Unit
            }
            3 -> {
                // Case 3 counts repeat invocations. The first call only sets the flag to true, and
                // each later call adds one to the int state, so after three calls the count has
                // grown by two.
                val isInitial = firstCapture as MutableState<Boolean>
                if (isInitial.value) {
                    val retryCount = secondCapture as MutableIntState
                    retryCount.intValue = retryCount.intValue + 1
                } else {
                    isInitial.value = true
                }
                // The return value is a new ClosedCaptionViewOnPauseOrDispose built with no
                // arguments.
                ClosedCaptionViewOnPauseOrDispose()
            }
            4 -> {
                val subtitleView = p01 as SubtitleView
                // Case 4 pushes the cue list held in the captured state onto the SubtitleView. An
                // empty list is replaced by a fresh ArrayList before setCues, and the element type
                // is not checked at the cast.
                val cueList = (firstCapture as MutableState<*>).value as List<Cue>
                val finalList = if (cueList.isNotEmpty()) {
                    cueList
                } else {
                    ArrayList()
                }
                subtitleView.setCues(
                    finalList
                )
                val exoPlayer = secondCapture as Player
                // The player's parameters are rebuilt from its current ones through the builder
                // chain, with the argument 3 and a false flag as given. They are then applied with
                // W on every invocation, so each cue update reapplies them.
                val paramsBuilder = exoPlayer.y()
                val builderWithTextType =
                    paramsBuilder.a().b(
                        3
                    )
                val finalParams =
                    builderWithTextType.f().k(
                        3,
                        false
                    ).a()
                exoPlayer.W(finalParams)
                Unit
            }
            5 -> {
                // Case 5 is a view factory. It returns a PlayerView for the given context, bound
                // to the captured player, with the built-in controller turned off. A null player
                // still yields a view, with no player attached and no volume set. For a non-null
                // player, the volume is taken from the view model's playerState before binding.
                val context = p01 as Context
                val exoPlayerInstance = firstCapture as ExoPlayer?
                exoPlayerInstance?.m()
                if (exoPlayerInstance != null) {
                    val vm = secondCapture as ComposeVideoPlayerViewModel
                    exoPlayerInstance.setVolume(
                        vm.playerState.volume
                    )
                }
                val pv = PlayerView(context)
                pv.setPlayer(exoPlayerInstance)
                pv.setUseController(
                    false
                )
                pv
            }
            6 -> {
                // Case 6 passes the PlayerFragment held in the state to calls on the object
                // obtained from the captured FragmentManager, then clears the state. A null value
                // skips those calls but still writes null.
                val fragState = firstCapture as MutableState<PlayerFragment?>
                val oldFrag = fragState.value
                if (oldFrag != null) {
                    val fragMgr = secondCapture as FragmentManager
                    val trans = fragMgr.d()
                    trans.k(oldFrag)
                    trans.e()
                }
                fragState.value = null
                Unit
            }
            7 -> {
                // Case 7 does not act on the route directly. It wraps the route and the fragment
                // in a SwitchedAction and hands that to the Throttler, which decides whether and
                // when the action runs.
                val route = p01 as WeatherNavRoute
                val frag = secondCapture as PluginLandingFragment
                val action = SwitchedAction(2, frag, route)
                val throttler = firstCapture as Throttler
                throttler.throttle(action as () -> Unit)
                Unit
            }
            8 -> {
                // Case 8 records the element's bounding box relative to the root. The top goes to
                // the first float ref and the bottom to the second. Passing true clips the box to
                // the bounds of its ancestors, so a partly hidden element reports only its visible
                // part.
                val coords = p01 as LayoutCoordinates
                val rect = coords.findRootCoordinates().localBoundingBoxOf(coords, true)
                val topRef = firstCapture as Ref.FloatRef
                topRef.element = rect.top
                val rect2 = coords.findRootCoordinates().localBoundingBoxOf(coords, true)
                val bottomRef = secondCapture as Ref.FloatRef
                bottomRef.element = rect2.bottom
                Unit
            }
            9 -> {
                // Case 9 adds one lazy item per gallery slide. A null or empty slide list adds
                // nothing, and the context is only read when items are added.
                val scope = p01 as LazyListScope
                val ui = firstCapture as GalleryUiModel
                val imgLinks = ui.slides
                if (imgLinks != null && imgLinks.isNotEmpty()) {
                    val size = imgLinks.size
                    val ctx = secondCapture as Context
                    val gIC =
                        ForecastGalleryItemContent(
                            imgLinks,
                            ctx,
                            ui
                        )
                    // The item content is wrapped with composableLambdaInstance under a fixed key,
                    // and the cast lets it pass as the itemContent parameter of items.
                    scope.items(
                        count = size,
                        itemContent = composableLambdaInstance(-1181814373, true, gIC)
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                Unit
            }
            10 -> {
                val pagerS = p01 as LazyListScope
                // members is force-unwrapped, so a MeetTheTeam with null members throws here. An
                // empty list registers zero items.
                val mtA = (firstCapture as MeetTheTeam).members!!
                val type = MeetTheTeamItemsInstance
                val sz = mtA.size
                val keyGen = MeetTheTeamItemsKeyed(type, mtA)
                val pickHandler = secondCapture as (Any?) -> Any?
                val pageContent =
                    MeetTheTeamItemsContent(mtA, pickHandler)
                // Items get no stable key, so their position identifies them. keyGen supplies the
                // content type, and every item's content receives the captured pick handler.
                pagerS.items(
                    count = sz,
                    key = null,
                    contentType = keyGen,
                    itemContent = composableLambdaInstance(-632812321, true, pageContent)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            11 -> {
                val sem = p01 as SemanticsPropertyReceiver
                val auth = firstCapture as Author
                // Case 11 defaults a null name or title to an empty string and joins name, title
                // and snippet with no separator. For example, "Ann", "Host" and "x" give
                // "AnnHostx".
                val name = auth.name ?: ""
                val title = auth.title ?: ""
                val snippet = secondCapture as String?
                sem.contentDescription = name + title + snippet
                Unit
            }
            12 -> {
                // Case 12 ignores p01. It passes the map lifecycle manager to the lifecycle's a
                // call and returns a WsiMapViewDispose built from the same lifecycle and manager.
                val lifecycle = firstCapture as Lifecycle
                val lm = secondCapture as WsiMapLifeCycleManager
                lifecycle.a(lm)
                WsiMapViewDispose(lifecycle, lm)
            }
            13 -> {
                val pagerScope = p01 as LazyListScope
                // Case 13 registers one pill per HourlyGraphType entry, in declaration order. Each
                // pill's content gets the whole entry array, the captured selected type and the
                // selection callback.
                val graphArray = HourlyGraphType.entries.toTypedArray()
                val sizeG = graphArray.size
                val hourlyKeyed =
                    HourlyGraphPillKeyed(
                        HourlyGraphPillInstance, graphArray
                    )
                val graphT = firstCapture as HourlyGraphType
                val hourlyPillContent =
                    HourlyGraphPillContent(
                        graphArray, graphT,
                        secondCapture as (HourlyGraphType) -> Unit
                    )
                pagerScope.items(
                    count = sizeG, key = null, contentType = hourlyKeyed,
                    itemContent = composableLambdaInstance(-1043393750, true, hourlyPillContent)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            14 -> {
                val dayScope = p01 as LazyListScope
                // Case 14 adds one item per entry of the captured list. Content types come from
                // StickyHeaderItems, and each item's body is drawn through the captured composable
                // lambda wrapped by StickyHeaderIndexed.
                val dayList = firstCapture as ArrayList<*>
                val size3 = dayList.size
                val hKeyer =
                    StickyHeaderItems(dayList)
                val stickyContent =
                    StickyHeaderIndexed(secondCapture as ComposableLambda, dayList)
                dayScope.items(
                    count = size3, key = null, contentType = hKeyer,
                    itemContent = composableLambdaInstance(-1091073711, true, stickyContent)
                        as @Composable LazyItemScope.(Int) -> Unit
                )
                Unit
            }
            15 -> {
                // Case 15 tracks the pick under LOCATION_DROP_DOWN with "SAVED_LOCATION" before
                // anything else, so it is logged even when no location ends up selected.
                val retLoc = p01 as Location
                val locVm = firstCapture as LocationViewModel
                locVm.analyticsManager.trackModuleAction(
                    ActionModule.LOCATION_DROP_DOWN,
                    "SAVED_LOCATION"
                )
                val pid = retLoc.placeId
                // A location whose placeId equals "TwcLocation 1" is selected only if it is
                // flagged as the current location. Any other placeId is always selected.
                if ("TwcLocation 1" == pid) {
                    if (retLoc.isCurrentLocation) {
                        locVm.selectLocation(retLoc)
                    }
                } else {
                    locVm.selectLocation(retLoc)
                }
                // The captured no-argument callback runs last on every path, whether or not a
                // location was selected.
                val sheetCb = secondCapture as Function0<*>
                sheetCb.invoke()
                Unit
            }
            16 -> {
                // Case 16 counts every entry, so an entry with a null location still uses up an
                // index. [A, null, B] gives A index 0 and B index 2, and the callback then
                // receives [A, B].
                val savedList = firstCapture as SnapshotStateList<SavedRecentLocation>
                var index = 0
                for (entry in savedList) {
                    val loc = entry.location
                    if (loc != null) {
                        loc.index = index
                    }
                    index++
                }
                val locList = ArrayList<Location>()
                for (item in savedList) {
                    val localLoc = item.location
                    if (localLoc != null) {
                        locList.add(localLoc)
                    }
                }
                val onChange = secondCapture as (List<Location>) -> Unit
                onChange.invoke(
                    locList
                )
                Unit
            }
            17 -> {
                // Case 17 calls onShown on the details tracker each time it runs. It returns a
                // TenDayDetailsDispose built with the captured height state.
                val effectScope = p01 as DisposableEffectScope
                val h = baseCardHeight
                val vm = firstCapture as ComposeWeatherViewModel
                vm.detailsTracker.onShown()
                val localHt = secondCapture as MutableIntState
                TenDayDetailsDispose(localHt)
            }
            18 -> {
                // Cases 18 to 21 only unpack the continuation, the DAO instance and the payload,
                // then forward them to static helpers on the DAO classes. They return the helper's
                // result unchanged, as a function receiving a Continuation must.
                val cont1 = p01 as Continuation<*>
                val dao1 = firstCapture as FrequencyLimitDao_Impl
                val items1 = secondCapture as List<*>
                FrequencyLimitDao_Impl.k(dao1, items1, cont1)
            }
            19 -> {
                // Case 19 differs from case 18 only in casting the payload to ArrayList and
                // calling j instead of k.
                val items2 = secondCapture as ArrayList<*>
                val cont2 = p01 as Continuation<*>
                val dao2 = firstCapture as FrequencyLimitDao_Impl
                FrequencyLimitDao_Impl.j(dao2, items2, cont2)
            }
            20 -> {
                val cont3 = p01 as Continuation<*>
                val cDao = firstCapture as CacheDao_Impl
                // Case 20 forwards through the CacheDao class, passing the implementation instance
                // as the first argument and the captured entity as the second.
                CacheDao.e(cDao, secondCapture as CacheEntity, cont3)
            }
            21 -> {
                val cont4 = p01 as Continuation<*>
                val eDao = firstCapture as EventsDao_Impl
                val someList = secondCapture as List<*>
                EventsDao_Impl.e(eDao, someList, cont4)
            }
            22 -> {
                // Case 22 passes the nullable timeout, the captured block and the request builder,
                // in that order, to BuildersKt.m and returns its result.
                val req = p01 as HttpRequestBuilder
                val timeout = firstCapture as Int?
                val block = secondCapture as (Any?) -> Any?
                BuildersKt.m(timeout, block, req)
            }
            23 -> {
                p01 as Throwable
                // Case 23 reads the Throwable only to check its type. It removes the captured
                // Runnable from the HandlerContext's Handler, so a pending post of that Runnable
                // that has not run yet will not run.
                val handler = (firstCapture as HandlerContext).handler
                val cancellable = secondCapture as Runnable
                handler.removeCallbacks(cancellable)
                Unit
            }
            24 -> {
                // Case 24 builds a playlist from the captured list. Every element must be an
                // Article or the cast throws, and only posts that are a Video are kept, in order.
                // The index is not remapped after filtering: [video, text, video] with index 2
                // gives two videos and index 2.
                val index = p01 as Int
                val articles = secondCapture as List<*>
                val vidList = ArrayList<Video>()
                for (item in articles) {
                    val article = item as Article
                    val post = article.post
                    val maybeVid = post as? Video
                    if (maybeVid != null) {
                        vidList.add(maybeVid)
                    }
                }
                val outData = VideoPlayList(
                    index, vidList
                )
                // The playlist is delivered through the captured listener's onItemBookmark.
                val wrapper = firstCapture as NewsFeedAdapter.OnItemClickListener
                wrapper.onItemBookmark(outData)
                Unit
            }
            25 -> {
                // Case 25 stores the raw float and reports a truncated int. toInt drops the
                // fraction toward zero, so 3.9 gives 3 and -0.5 gives 0.
                val someVal = p01 as Float
                val mut = firstCapture as MutableFloatState
                mut.floatValue = someVal
                val asInt = someVal.toInt()
                val outCallback = secondCapture as (Int) -> Any?
                outCallback.invoke(asInt)
                Unit
            }
            else -> {
                // Any caseIndex not matched above lands here. The tab becomes the state's value,
                // then a radar settings action is tracked with the tab's trackingName, "weather"
                // and true.
                val tab = p01 as MapSettingsTab
                val settingsTab = firstCapture as MutableState<MapSettingsTab>
                settingsTab.value = tab
                val module = ActionModule.RADAR_SETTINGS_TAB
                val tabName = tab.trackingName
                val vm = secondCapture as MapViewModel
                vm.trackSettingsAction(module, tabName, "weather", true)
                Unit
            }
        }
    }

}
