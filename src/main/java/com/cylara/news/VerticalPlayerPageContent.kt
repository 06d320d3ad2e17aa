package com.cylara.news

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.hilt.navigation.compose.HiltViewModelKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import com.cylara.identity.ui.kitchen.items.input.StateSetterLambda
import com.cylara.news.network.model.Video
import com.cylara.news.ui.model.VideoPlayList
import com.veldato.nbcots.nbcwashington.android.R
import outlined.OutlinedHelpers
import timber.log.Timber

/**
 * VerticalPlayerPageContent displays the close button
 * along with the video player or the teaser image.
 */
class VerticalPlayerPageContent(
    val videos: VideoPlayList,
    val pagerState: PagerState,
    val playerViewModel: VerticalPlayerViewModel,
    val onCloseClick: (String) -> Unit,
    val closeVisible: MutableState<Boolean>,
) : Function4<PagerScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: PagerScope, page: Int, composer: Composer, changed: Int) {
        val items = videos.items
        // Pages wrap around the playlist, so a page number past the end maps back onto it; with
        // five items, page 7 shows item 2. An empty playlist makes this a division by zero.
        val index: Int = page % items.size
        val video: Video = items[index]
        val modifier = SizeKt.d(Modifier, 1.0f)
        val alignment = Alignment.Companion.a
        val measurePolicy = BoxKt.e(alignment, false)
        val compositeKeyHash = composer.G()
        val localMap = composer.n()
        val materializedModifier = ComposedModifierKt.c(composer, modifier)
        val constructor = ComposeUiNode.Constructor
        // Without an applier the node cannot be emitted, so composition stops here instead of
        // building a detached box.
        if (composer.i() == null) {
            ComposablesKt.a()
            throw NullPointerException()
        }
        composer.B()
        // While inserting, a new layout node is created; on recomposition the existing node is
        // reused and only the setters below run.
        if (composer.e()) {
            composer.C(constructor)
        } else {
            composer.o()
        }
        Updater.b(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater.b(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The hash is written again only for a new node or when the stored value differs, so
        // unchanged recompositions skip the write.
        if (composer.e() || composer.w() != compositeKeyHash) {
            OutlinedHelpers.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.b(composer, materializedModifier, ComposeUiNode.SetModifier)
        val currentPage = (pagerState.t.value as Number).toInt()
        val empty = Composer.Empty
        // Only the settled current page builds a player and its view model; every other page gets
        // the lighter teaser image.
        if (currentPage == page) {
            composer.L(-243372977)
            val viewModel: VerticalPlayerViewModel = playerViewModel
            val videoList: VideoPlayList = viewModel.verticalVideosList
            val playerSize = viewModel.playerSize
            var visibilitySetter = composer.w()
            // The setter that drives close-button visibility is built once and kept in the slot
            // table, so recompositions reuse the same instance.
            if (visibilitySetter === empty) {
                visibilitySetter = StateSetterLambda(closeVisible, 21)
                composer.p(visibilitySetter)
            }
            val onVisibilityChanged = visibilitySetter as Function1<*, *>
            composer.v(1890788296)
            // A view model needs a store owner from the composition; without one this fails at
            // once instead of creating an unscoped model.
            val owner = LocalViewModelStoreOwner.a(composer)
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner",
                )
            val factory = HiltViewModelKt.a(owner, composer)
            composer.v(1729797275)
            // Owners that supply default creation extras pass them to the factory; any other owner
            // gets empty extras.
            val extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val model = ViewModelKt.b(VerticalPlayerViewModel::class.java, owner, factory, extras, composer)
            composer.J()
            composer.J()
            VerticalVideoPlayer(
                video,
                videoList,
                playerSize,
                index,
                onVisibilityChanged,
                model as VerticalPlayerViewModel,
                null,
                composer,
                24576,
            )
            composer.F()
        } else {
            composer.L(-243051786)
            Timber.a.b(OutlinedHelpers.concat(pagerState.j(), "fjf showTeaserImg ", " ", page))
            TeaserImage(null, composer, 0)
            composer.F()
        }
        // The close action is rebuilt when either the callback or the video changes; otherwise the
        // cached one stays, so a stale content id cannot reach the callback.
        val callbacksChanged = composer.K(onCloseClick) or composer.y(video)
        var onClick = composer.w()
        if (callbacksChanged || onClick === empty) {
            onClick = SwitchedAction(0, onCloseClick, video)
            composer.p(onClick)
        }
        // The close button is drawn after the player or teaser in the same box, so it sits on top
        // at the aligned corner.
        IconButtonKt.a(
            onClick as Function0<*>,
            BackgroundKt.b(
                SizeKt.p(
                    PaddingKt.j(
                        BoxScopeInstance.g(Modifier, alignment),
                        PrimitiveResources_androidKt.a(composer, R.dimen.vertical_video_close_icon_start_padding),
                        PrimitiveResources_androidKt.a(composer, R.dimen.vertical_video_close_icon_top_padding),
                        0.0f,
                        0.0f,
                        12,
                    ),
                    PrimitiveResources_androidKt.a(composer, R.dimen.vertical_video_close_Button_size),
                ),
                ColorResources_androidKt.a(composer, R.color.overlay50),
                RoundedCornerShapeKt.a,
            ),
            false,
            null,
            `ComposableSingletons$VerticalVideoPlayerActivityKt`.a,
            composer,
            196608,
            28,
        )
        composer.q()
    }
}
