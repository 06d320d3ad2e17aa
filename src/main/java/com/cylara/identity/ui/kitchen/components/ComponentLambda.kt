/*
 * Packs several unrelated callbacks into one Function2 object, where the integer id chooses which
 * body runs on each invoke. The constructors only store their arguments in the same three slots
 * (selected, secondary, primary), with an id that is either fixed or passed in. invoke then casts
 * those slots back to the types the chosen body needs. Most bodies are Compose content that take
 * the Composer as the first argument and forward to a composable. One runs two callbacks, and one
 * returns a value. Branch 6 emits a row itself, building its modifier chain, remembered state and
 * layout node inline.
 */
package com.cylara.identity.ui.kitchen.components

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.InteractionSourceKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import com.cylara.news.SwitchedAction
import com.cylara.news.model.room.FastGuideItemModel
import com.cylara.news.ui.compose.FastGuideViewKt
import com.cylara.news.ui.compose.theme.labelLargeStyle
import com.cylara.news.ui.forecast.hourly.HourlyGraphPillKt
import com.cylara.news.ui.forecast.hourly.HourlyGraphType
import com.cylara.news.ui.locations.LocationDialogSkeletonKt
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel
import com.cylara.news.weather.navigation.MapSettingsTab
import com.veldato.nbcots.nbcwashington.android.R
import io.ktor.util.StringValuesBuilder
import io.ktor.util.StringValuesKt
import outlined.ComposerOutline

/**
 * Two-argument function that runs one of several bodies, chosen by [id].
 */
class ComponentLambda(
    val id: Int,
    val selected: Any?,
    val secondary: Any?,
    val primary: Boolean
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes id to 2, the fast guide item branch. The changed argument is accepted but not stored.
     */
    constructor(modifier: Modifier?, guideItem: FastGuideItemModel?, isLastItem: Boolean, changed: Int) :
        this(2, modifier, guideItem, isLastItem)

    /**
     * Takes the id from the caller, so any value is possible; every value outside 0 to 6 reaches
     * the else branch. The changed argument is dropped.
     */
    constructor(target: Any?, flag: Boolean, function: Function<*>?, changed: Int, id: Int) :
        this(id, target, function, flag)

    /**
     * Fixes id to 1. onCode goes to selected and onDone to secondary, matching the casts in branch
     * 1.
     */
    constructor(onCode: Function1<*, *>?, flag: Boolean, onDone: Function0<*>?) :
        this(1, onCode, onDone, flag)

    /**
     * Fixes id to 0. The changed argument is not kept, so branch 0 always passes its own fixed
     * flags instead.
     */
    constructor(flag: Boolean, modifier: Modifier?, content: ComposableLambdaImpl?, changed: Int) :
        this(0, modifier, content, flag)

    /**
     * The casts to generic function types cannot be checked at runtime. A slot holding the wrong
     * type fails with ClassCastException only when it is cast or called inside the branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only branch 5 returns a computed value; every other branch returns Unit.
        when (id) {
            0 -> {
                val composer = p1 as Composer
                KitchenSinkScaffoldKt.SurfaceWrapper(
                    primary,
                    selected as Modifier?,
                    secondary as ComposableLambdaImpl?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(49)
                )
                return Unit
            }
            // For example, with p2 true and primary false, only the selected callback runs. Both
            // must be true for secondary to be invoked as well.
            1 -> {
                // These casts are non-null, so a null string or Boolean argument throws before
                // either callback runs.
                val clickedSelection = p1 as String
                val hasUserSeenUpsell = p2 as Boolean
                (selected as Function1<String, *>).invoke(clickedSelection)
                if (hasUserSeenUpsell && primary) {
                    (secondary as Function0<*>).invoke()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                FastGuideViewKt.FastGuideItemView(
                    selected as Modifier?,
                    secondary as FastGuideItemModel?,
                    primary,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                HourlyGraphPillKt.HourlyGraphPill(
                    selected as HourlyGraphType?,
                    primary,
                    secondary as Function1<*, *>?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                LocationDialogSkeletonKt.LocationDialogHeaderSkeleton(
                    RecomposeScopeImplKt.updateChangedFlags(1),
                    composer,
                    selected as Modifier?,
                    secondary as Function0<*>?,
                    primary
                )
                return Unit
            }
            // Passes p1 and p2 through as a nullable String and List, and ignores the Composer
            // convention used by the other branches.
            5 -> return StringValuesKt.b(
                primary,
                selected as StringValuesBuilder?,
                secondary as Function2<*, *, *>?,
                p1 as String?,
                p2 as List<*>?
            )
            6 -> {
                val composer = p1 as Composer
                // The low two bits of p2 equal to 2 mean no input changed. In that case, when the
                // composer also allows skipping, the previously emitted row is kept and nothing
                // below runs.
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val wrapped = SizeKt.x(Modifier)
                    val backgroundColor = ColorResources_androidKt.a(
                        composer,
                        if (primary) R.color.e2_color else R.color.transparent
                    )
                    // The same rounded shape is used for the background and the clip, so the
                    // colour fill and the clipped bounds line up.
                    val cornerRadius = 100f
                    val clipped = ClipKt.a(
                        BackgroundKt.b(wrapped, backgroundColor, RoundedCornerShapeKt.a(cornerRadius)),
                        RoundedCornerShapeKt.a(cornerRadius)
                    )
                    // spacing is reused as the vertical padding and as the gap between icon and
                    // label in the row.
                    val spacing = 6f
                    val padded = PaddingKt.g(clipped, 10f, spacing)
                    // On the first composition rememberedValue returns Composer.Empty. The
                    // interaction source is created once and stored, so later recompositions reuse
                    // the same instance.
                    var interactionSource = composer.rememberedValue()
                    if (interactionSource == Composer.Empty) {
                        interactionSource = InteractionSourceKt.a()
                        composer.updateRememberedValue(interactionSource)
                    }
                    val onTabSelected = selected as Function1<*, *>?
                    val item = secondary as MapSettingsTab
                    // The two checks are joined with a non-short-circuit or so that both changed
                    // calls always run. This keeps the composer's slot reads in the same order on
                    // every composition.
                    val invalid = composer.changed(onTabSelected) or composer.changed(item.ordinal)
                    var onClick = composer.rememberedValue()
                    // The click action is rebuilt only when the callback or the tab's ordinal
                    // changes. Otherwise the stored action is reused.
                    if (invalid || onClick == Composer.Empty) {
                        onClick = SwitchedAction(27, onTabSelected, item)
                        composer.updateRememberedValue(onClick)
                    }
                    val clickable = ClickableKt.b(
                        padded,
                        interactionSource as MutableInteractionSource?,
                        null,
                        false,
                        null,
                        onClick as Function0<*>?,
                        28
                    )
                    // The measure policy is built before the node starts, and is then applied to
                    // it together with the local map and the materialized modifier.
                    val measurePolicy = RowKt.a(Arrangement.g(spacing), Alignment.Companion.k, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = ComposedModifierKt.c(composer, clickable)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        // Throws: a node cannot be emitted without an applier
                        ComposablesKt.a()
                    }
                    // When inserting, a fresh node is created from the factory. On recomposition
                    // the existing node is reused, and only changed properties are written through
                    // the Updater calls below.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.b(composer, measurePolicy, ComposeUiNode.Companion.g)
                    Updater.b(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The composite key hash is written only for a new node, or when the value
                    // read back differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        ComposerOutline.setCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    Updater.b(composer, materialized, ComposeUiNode.Companion.d)
                    // The same colour resource tints both the icon and the label. A selected tab
                    // (primary true) gets the primary label colour on the e2 background, and an
                    // unselected tab gets the secondary colour on a transparent background.
                    val iconColorRes = if (primary) R.color.labelColorPrimary else R.color.labelColorSecondary
                    IconKt.a(
                        PainterResources_androidKt.a(item.iconResId, composer, 0),
                        "",
                        SizeKt.p(Modifier, 16f),
                        ColorResources_androidKt.a(composer, iconColorRes),
                        composer,
                        432,
                        0
                    )
                    val labelModifier = SizeKt.x(Modifier)
                    // The label text and icon both come from the MapSettingsTab, so each tab
                    // supplies its own resources.
                    val label = StringResources_androidKt.b(composer, item.labelResId)
                    val style = MaterialTheme.c(composer).labelLargeStyle
                    TextKt.b(
                        label, labelModifier, ColorResources_androidKt.a(composer, iconColorRes), 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65528
                    )
                    // Closes the node opened by startReusableNode. Without it, the composer's
                    // group structure would be unbalanced for the following content.
                    composer.endNode()
                }
                return Unit
            }

            else -> {
                // Reached for every id outside 0 to 6, including negative ids from the id-taking
                // constructor.
                val composer = p1 as Composer
                CurrentConditionsKt.CurrentConditions(
                    selected as CurrentConditionsUIModel?,
                    primary,
                    secondary as Function0<*>?,
                    composer,
                    RecomposeScopeImplKt.updateChangedFlags(1)
                )
                return Unit
            }
        }
    }
}
