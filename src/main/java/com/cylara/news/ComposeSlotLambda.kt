/*
 * Wraps several unrelated callbacks in one three-argument function object, with the integer
 * selector fixed at construction choosing which body runs and the target field supplying the
 * object that body works on. Selectors 0 to 5 are composable slots: the first argument is the
 * slot's own parameter, the second the Composer and the third the change flags, all handed on
 * through invokeComposable. Selector 6 binds a feed list item, 7 forwards an error to a callback,
 * and any other value releases a semaphore. The pair of target and selector must agree, since
 * every body casts target to the type it expects.
 */
package com.cylara.news

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.viewbinding.ViewBinding
import com.cylara.news.adapter.NewsFeedAdapter
import com.cylara.news.core.ui.utils.AppViewBindingHolderFactory
import com.cylara.news.ui.compose.theme.headlineStyle
import com.cylara.news.ui.compose.theme.labelSmallStyle
import com.cylara.news.ui.compose.theme.overlineStyle
import com.cylara.news.ui.model.ListItemModel
import com.veldato.nbcots.nbcwashington.android.R
import kotlinx.coroutines.sync.Semaphore

/**
 * Shared three-argument lambda that runs one of several bodies, chosen by [selector],
 * each working on the object bound in [target].
 */
class ComposeSlotLambda(
    @JvmField val target: Any?,
    @JvmField val selector: Int
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Dispatches on selector and ignores whatever a body yields, so every call returns Unit. The
     * meaning of the three parameters depends on the selector. For 0 to 5 they are argument,
     * composer and flags. For 6 they are binding, item and listener. Selector 7 reads only p1, and
     * the default branch reads none.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // Each branch casts target, and often the parameters, without checking them, so a
        // mismatched type fails with a ClassCastException at call time rather than at
        // construction.
        when (selector) {
            // Receives padding values from the caller and applies them before fillMaxSize, so the
            // centred box fills only the space left inside that padding.
            0 -> invokeComposable(p1, p2, p3) { padding: PaddingValues ->
                androidx.compose.foundation.layout.Box(
                    modifier = androidx.compose.ui.Modifier
                        .padding(padding)
                        .fillMaxSize(),
                    contentAlignment = androidx.compose.ui.Alignment.Center,
                    content = {

                        // background color of the view
                        androidx.compose.material3.Surface(
                            modifier = androidx.compose.ui.Modifier.fillMaxSize(),
                            color = androidx.compose.ui.res.colorResource(id = R.color.black),
                        ) {

                            (this@ComposeSlotLambda.target as com.cylara.news.VerticalVideoPlayerActivity)
                                .VerticalPlayerContent()
                            // Ends the Surface body right after the activity draws its player
                            // content, so nothing else is placed on the black surface.
                            return@Surface
                        }

                    }
                )
            }
            // The caller's Modifier arrives as it and is chained after the 16 dp start and top
            // padding, so any size or offset it adds is measured inside that padding.
            1 -> invokeComposable<Modifier>(p1, p2, p3) {
                // The title comes from a GalleryUiModel target and is passed straight through,
                // because this branch does no null handling.
                com.cylara.news.ui.compose.text.HeaderText(
                    androidx.compose.ui.Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp
                        )
                        .then(it),
                    (this@ComposeSlotLambda.target as com.cylara.news.model.GalleryUiModel)
                        .title,
                    androidx.compose.ui.res.colorResource(id = R.color.labelColorPrimary)
                )
                // The header and this spacer are emitted one after another with no container of
                // their own, so the layout that invokes the slot decides how they stack.
                androidx.compose.foundation.layout.Spacer(
                    modifier =
                        androidx.compose.ui.Modifier
                            .height(
                                androidx.compose.ui.res.dimensionResource(
                                    id =
                                        R.dimen.map_title_bottom_space
                                )
                            )
                )
            }
            // Same layout as selector 1, but it reads its title from a MeetTheTeam target.
            2 -> invokeComposable<Modifier>(p1, p2, p3) {
                // The title on this target is nullable and falls back to an empty string. A team
                // with no title therefore still gets a header row of zero-length text and keeps
                // the same spacing below it.
                com.cylara.news.ui.compose.text.HeaderText(
                    androidx.compose.ui.Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp
                        )
                        .then(it),
                    (this@ComposeSlotLambda.target as com.cylara.news.network.model.MeetTheTeam)
                        .title ?: "",
                    androidx.compose.ui.res.colorResource(id = R.color.labelColorPrimary)
                )
                // Uses the same dimension resource as selector 1, so both headers leave identical
                // space beneath them.
                androidx.compose.foundation.layout.Spacer(
                    modifier =
                        androidx.compose.ui.Modifier
                            .height(
                                androidx.compose.ui.res.dimensionResource(
                                    id =
                                        R.dimen.map_title_bottom_space
                                )
                            )
                )
            }
            // The ColumnScope argument is not used here. The body builds its own Column instead.
            3 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                // Casts target once into a local, because both rows below read from the same alert
                // detail.
                val detail = this@ComposeSlotLambda.target as com.cylara.news.network.model.AlertDetail
                // Lays out two label and value rows separated by a full-width divider on a
                // rectangular background. The effective time comes first and the expiry time
                // second.
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier
                        .background(
                            androidx.compose.ui.res.colorResource(id = R.color.e2_color),
                            androidx.compose.ui.graphics.RectangleShape
                        ),
                    verticalArrangement =
                        androidx.compose.foundation.layout.Arrangement.Top,
                    horizontalAlignment =
                        androidx.compose.ui.Alignment.Start,
                    content = {

                        androidx.compose.foundation.layout.Row(
                            modifier =
                                androidx.compose.ui
                                    .Modifier.padding(
                                        horizontal = 11.dp,
                                        vertical = 16.dp
                                    ),
                            horizontalArrangement =
                                androidx.compose.foundation.layout.Arrangement.Start,
                            verticalAlignment =
                                androidx.compose.ui.Alignment.Top,
                            content = {

                                com.cylara.news.ui.compose.text.SecondaryText(
                                    androidx.compose.ui.Modifier,
                                    androidx.compose.ui.res.stringResource(id = R.string.effective),
                                    androidx.compose.ui.res.colorResource(id = R.color.greyscale010)
                                )
                                androidx.compose.foundation.layout.Spacer(
                                    modifier =
                                        androidx.compose.ui
                                            .Modifier.weight(1f, true)
                                )
                                com.cylara.news.ui.compose.text.SecondaryText(
                                    androidx.compose.ui.Modifier,
                                    detail.formatEffectiveTimeLocal(),
                                    androidx.compose.ui.res.colorResource(id = R.color.labelColorSecondary)
                                )

                            }
                        )
                        androidx.compose.material3.HorizontalDivider(
                            modifier =
                                androidx.compose.ui.Modifier
                                    .fillMaxWidth(1f),
                            color = androidx.compose.ui.res.colorResource(id = R.color.greyscale004)
                        )
                        androidx.compose.foundation.layout.Row(
                            modifier =
                                androidx.compose.ui
                                    .Modifier.padding(
                                        horizontal = 11.dp,
                                        vertical = 16.dp
                                    ),
                            horizontalArrangement =
                                androidx.compose.foundation.layout.Arrangement.Start,
                            verticalAlignment =
                                androidx.compose.ui.Alignment.Top,
                            content = {

                                com.cylara.news.ui.compose.text.SecondaryText(
                                    androidx.compose.ui.Modifier,
                                    androidx.compose.ui.res.stringResource(id = R.string.expires),
                                    androidx.compose.ui.res.colorResource(id = R.color.greyscale010)
                                )
                                androidx.compose.foundation.layout.Spacer(
                                    modifier =
                                        androidx.compose.ui
                                            .Modifier.weight(1f, true)
                                )
                                com.cylara.news.ui.compose.text.SecondaryText(
                                    androidx.compose.ui.Modifier,
                                    detail.formatExpireTimeLocal(),
                                    androidx.compose.ui.res.colorResource(id = R.color.labelColorSecondary)
                                )

                            }
                        )
                    }
                )
            }
            // Shows a breaking-news card made of an overline label, a headline and a timestamp.
            // Consecutive texts are spaced 4 dp apart inside 16 dp padding.
            4 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                // Casts target to Article separately for the title and for the timestamp. Both
                // casts must succeed for the card to compose.
                androidx.compose.foundation.layout.Column(
                    modifier = androidx.compose.ui.Modifier
                        .padding(16.dp),
                    verticalArrangement = androidx.compose.foundation.layout
                        .Arrangement.spacedBy(4.dp),
                    content = {

                        androidx.compose.material3.Text(
                            text = androidx.compose.ui.res.stringResource(R.string.breaking_title)
                                .uppercase(),
                            color = androidx.compose.ui.res.colorResource(id = R.color.accentColor601),
                            style = androidx.compose.material3.MaterialTheme.typography.overlineStyle()
                        )
                        androidx.compose.material3.Text(
                            text =
                                (this@ComposeSlotLambda.target as com.cylara.news.model.Article)
                                    .title,
                            color = androidx.compose.ui.res.colorResource(id = R.color.labelColorPrimary),
                            maxLines = 2,
                            overflow = androidx.compose.ui.text.style.TextOverflow.Ellipsis,
                            style = androidx.compose.material3.MaterialTheme.typography.headlineStyle()
                        )
                        androidx.compose.material3.Text(
                            text =
                                (this@ComposeSlotLambda.target as com.cylara.news.model.Article)
                                    .timeStamp,
                            color = androidx.compose.ui.res.colorResource(id = R.color.labelColorPrimary),
                            style = androidx.compose.material3.MaterialTheme.typography.labelSmallStyle()
                        )

                    }
                )
            }
            // Target is itself a composable with no parameters. It is called inside the slot, so
            // it composes with the slot's composer, and the ColumnScope argument is dropped.
            5 -> invokeComposable<ColumnScope>(p1, p2, p3) {
                (this@ComposeSlotLambda.target as @Composable () -> Unit).invoke()
            }
            // A plain, non-composable branch that hands a view binding, a list item and a click
            // listener to the item's own bind method.
            6 -> {
                // The binding is typed only as ViewBinding, so matching it to the concrete layout
                // is left to the item's bind implementation.
                val binding = p1 as ViewBinding
                // Any item passed must be a ListItemModel. A null p2 fails this cast, because the
                // target type is not nullable.
                val item = p2 as ListItemModel
                // The listener is required as well. A null here also fails the cast before bind
                // runs.
                val itemClickListener = p3 as NewsFeedAdapter.OnItemClickListener
                // Passes target as the holder factory together with the binding and listener, so
                // the item can build or reuse view holders through it.
                item.bind(
                    binding,
                    itemClickListener,
                    target as AppViewBindingHolderFactory
                )
            }
            // Forwards p1 to a callback that accepts a nullable Throwable. A null p1 is passed on
            // as null, and p2 and p3 are ignored.
            7 -> {
                // The function type's parameter is erased at runtime, so this cast checks only
                // that target is a one-argument function. A callback of the wrong parameter type
                // would fail only when it is invoked.
                @Suppress("UNCHECKED_CAST")
                (target as (Throwable?) -> Unit).invoke(p1 as Throwable?)
            }
            else -> {
                (target as Semaphore).release()
            }
        }
        // The same Unit is returned on every path, including the composable branches and the
        // semaphore release, so callers never receive a result from a body.
        return kotlin.Unit
    }

    /** Runs a composable body with the composer and change flags that were passed in explicitly. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> invokeComposable(
        argument: Any?,
        composer: Any?,
        changed: Any?,
        content: @Composable (T) -> Unit
    ) {
        // A compiled composable lambda takes its composer and flags after its own argument; it is
        // cast to the runtime's lambda type, as a cast to a function type checks only its first arity.
        ((content as Any) as ComposableLambda)
            .invoke(argument, composer as Composer, changed as Int)
    }
}
