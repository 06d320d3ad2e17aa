/*
 * Implements one two-argument function object whose kind, fixed at construction, selects which of
 * thirty branches invoke runs; any kind outside 0 to 28 falls to the last branch. Branches 0 to 2
 * build view models from a Koin Scope and ParametersHolder, and branches 3 and 4 format a login
 * prompt from two app names. Other branches return a saved Bundle, a key, an equality test, a hash
 * code or a filter result. The remaining branches take a Composer as the first argument and a
 * changed-flags Int as the second, and emit UI through it. No state is kept between calls except
 * what the Composer remembers.
 */
@file:OptIn(InternalComposeApi::class)

package app.wiring

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import co.touchlab.kermit.Logger
import com.cylara.identity.SharedSettingsHelper
import com.cylara.identity.analytics.AnalyticsDispatcher
import com.cylara.identity.config.OptInsConfig
import com.cylara.identity.configuration.RemoteConfigDataSource
import com.cylara.identity.coordinators.UserAuthenticationCoordinator
import com.cylara.identity.getWith
import com.cylara.identity.mparticle.params.PageName
import com.cylara.identity.repository.IdmRepository
import com.cylara.identity.repository.IdmRepositoryMobile
import com.cylara.identity.repository.PasskeyRepository
import com.cylara.identity.ui.components.OrDivider
import com.cylara.identity.ui.helpers.ComposeNavigationStateMachine
import com.cylara.identity.ui.helpers.IdentityNavigatorPreview
import com.cylara.identity.ui.helpers.IdentityNavigatorSecondPreview
import com.cylara.identity.validator.PasswordValidator
import com.cylara.identity.viewmodels.CreatePasskeyViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithPasswordViewModel
import com.cylara.identity.viewmodels.updatepassword.UpdatePasswordWithTokenViewModel
import com.cylara.news.VerticalVideoPlayer
import com.cylara.news.model.room.Location
import com.cylara.news.model.room.isCurrentLocation
import com.cylara.news.player.event.VideoPlayerEvent
import com.cylara.news.ui.compose.BasicCard
import com.cylara.news.ui.compose.`ComposableSingletons$ButtonKt`
import com.cylara.news.ui.compose.HorizontalScrollScaffoldPreview
import com.cylara.news.ui.compose.NBCBasicBlueButton
import com.cylara.news.ui.compose.NBCRoundedButton
import com.cylara.news.ui.compose.theme.LocalNBCUColors
import com.cylara.news.ui.compose.theme.NBCUColors
import com.cylara.news.ui.compose.theme.nbcuColors
import com.cylara.news.ui.forecast.WeatherModule
import com.cylara.news.ui.locations.LocationSearchPreview
import com.cylara.news.ui.locations.SavedRecentLocation
import com.cylara.news.ui.settings.WeatherOnboardingPreview
import com.cylara.news.ui.weather.`ComposableSingletons$WeatherShimmerKt`
import com.cylara.news.ui.weather.ShimmerPlaceholder
import com.cylara.news.ui.weather.ShimmerSection
import com.veldato.nbcots.nbcwashington.android.R
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Two-argument function whose behaviour is selected by [kind]: Koin factories,
 * string formatters, savers, comparators and composable content.
 */
class DefinitionLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    // The first argument is ignored; only the second one selects the behaviour.
    constructor(unused: Int, kind: Int) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            // The page name comes from the call-site parameters; every other dependency is
            // resolved from the scope and passed to the view model constructor.
            0 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val pageName = params.get<PageName>()
                val passkeyRepository = scope.get<PasskeyRepository>()
                val remoteConfig = scope.get<RemoteConfigDataSource>()
                // The Logger is fetched through getWith with the view model's name as its
                // argument, not through a plain get like the other dependencies.
                val logger = scope.getWith<Logger>("CreatePasskeyViewModel")
                val analyticsDispatcher = scope.get<AnalyticsDispatcher>()
                CreatePasskeyViewModel(pageName, remoteConfig, passkeyRepository, logger, analyticsDispatcher)
            }
            // Same pattern as kind 0, but it builds the token-based password update view model
            // from the mobile repository and the authentication coordinator.
            1 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val pageName = params.get<PageName>()
                val settingsHelper = scope.get<SharedSettingsHelper>()
                val mobileRepository = scope.get<IdmRepositoryMobile>()
                val coordinator = scope.get<UserAuthenticationCoordinator>()
                val analyticsDispatcher = scope.get<AnalyticsDispatcher>()
                UpdatePasswordWithTokenViewModel(pageName, settingsHelper, mobileRepository, coordinator, analyticsDispatcher)
            }
            2 -> {
                val scope = p1 as Scope
                val params = p2 as ParametersHolder
                val pageName = params.get<PageName>()
                val settingsHelper = scope.get<SharedSettingsHelper>()
                // The validator is created fresh on each call instead of being resolved from the
                // scope.
                val validator = PasswordValidator.create()
                val repository = scope.get<IdmRepository>()
                val analyticsDispatcher = scope.get<AnalyticsDispatcher>()
                UpdatePasswordWithPasswordViewModel(pageName, settingsHelper, validator, repository, analyticsDispatcher)
            }
            // The English prompt wraps both names in curly quotes; for example "Mail" and "Acme"
            // give “Mail” Wants to Use “Acme” to Log In.
            3 -> {
                val requestingAppName = p1 as String
                val requestedAppName = p2 as String
                "\u201c$requestingAppName\u201d Wants to Use \u201c$requestedAppName\u201d to Log In"
            }
            // Spanish counterpart of kind 3, with the same argument order and the same quoting.
            4 -> {
                val requestingAppName = p1 as String
                val requestedAppName = p2 as String
                "\u201c$requestingAppName\u201d Quiere Usar \u201c$requestedAppName\u201d para Iniciar Sesi\u00f3n"
            }
            // The first argument is ignored, and the controller's own saved-state result is
            // returned unchanged.
            5 -> (p2 as NavHostController).saveState()
            // Maps an opt-in entry to its identifier, so the result can act as a key for that
            // entry.
            6 -> {
                val optIn = p2 as OptInsConfig.OptIn
                optIn.identifier
            }
            // Adjusts the flag value 7 through updateChangedFlags before handing it to OrDivider.
            7 -> {
                OrDivider(p1 as Composer, updateChangedFlags(7))
                Unit
            }
            // Enum fields are stored by name and the two booleans as they are, so the Bundle holds
            // only plain values.
            8 -> {
                val stateMachine = p2 as ComposeNavigationStateMachine
                bundleOf(
                    "authFlow" to stateMachine.authFlow.name,
                    "signInType" to stateMachine.signInType.name,
                    "hasOpenedCompleteProfile" to stateMachine.hasOpenedCompleteProfile,
                    "hasOpenedAddShippingAddress" to stateMachine.hasOpenedAddShippingAddress
                )
            }
            // The first argument is the Composer; the second is ignored, and flags of 1 go through
            // updateChangedFlags.
            9 -> {
                IdentityNavigatorPreview(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            10 -> {
                IdentityNavigatorSecondPreview(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                val composer = p1 as Composer
                // When the low two bits of the flags equal 2 and the composer is skipping, the
                // group's previous output is kept. For example, flags 6 give 6 and 3 = 2, so the
                // branch may skip, while flags 3 give 3 and always redraw.
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Draws the close icon in white, sized from a dimension resource and labelled
                    // with a localized content description.
                    val painter = painterResource(R.drawable.ic_vv_close_white, composer, 0)
                    val description = stringResource(composer, R.string.close_content_description)
                    val tint = Color.White
                    Icon(
                        painter,
                        description,
                        Modifier.size(dimensionResource(composer, R.dimen.vertical_video_close_icon_size)),
                        tint,
                        composer,
                        3072,
                        0
                    )
                }
                Unit
            }
            // Emits the vertical video player with no first argument.
            12 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    VerticalVideoPlayer(null, composer, 0)
                }
                Unit
            }
            // Locations are matched by id only. Two nulls match, and when only one side is null
            // the result is true only if the other location's id is itself null.
            13 -> {
                val location = p1 as Location?
                val otherLocation = p2 as Location?
                location?.id == otherLocation?.id
            }
            // Emits nothing; apart from the usual skip check, the group is left empty.
            14 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Events match when they have the same runtime class, whatever their field values, so
            // two events of one subclass carrying different data count as equal.
            15 -> {
                val event = p1 as VideoPlayerEvent
                val otherEvent = p2 as VideoPlayerEvent
                event.javaClass == otherEvent.javaClass
            }
            // Shows one disabled rounded button; the false passed to Button is its enabled flag.
            16 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(16.dp)
                    val shape = NBCRoundedButton.shape
                    val colors = NBCRoundedButton.colors(composer)
                    // The empty click handler is stored in the composition the first time, so
                    // later recompositions get the same instance back instead of a new lambda.
                    var onClick = composer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = {}
                        composer.updateRememberedValue(onClick)
                    }
                    Button(
                        onClick as () -> Unit, modifier, false, shape, colors, null, null, null, null,
                        `ComposableSingletons$ButtonKt`.roundedButtonContent, composer, 805306422, 484
                    )
                }
                Unit
            }
            // Builds a column layout node by hand and places three disabled buttons in it: two
            // with the rounded style and one with the blue style.
            17 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    // Node emission requires a compatible applier; any other applier is reported
                    // through invalidApplier before a node is started.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // On first composition a new node is created from the factory; on later passes
                    // the existing node is reused, so the updates below only write what changed.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The compound key hash is remembered in the slot table and applied to the
                    // node only on insertion or when it differs from the last stored value.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val roundedModifier = Modifier.padding(16.dp)
                    val roundedShape = NBCRoundedButton.shape
                    val roundedColors = NBCRoundedButton.colors(composer)
                    // Remembered values are read back by position, so this lookup and the two
                    // other click-handler lookups must keep the same order on every pass, or they
                    // would receive each other's stored values.
                    var roundedOnClick = composer.rememberedValue()
                    if (roundedOnClick === Composer.Empty) {
                        roundedOnClick = {}
                        composer.updateRememberedValue(roundedOnClick)
                    }
                    Button(
                        roundedOnClick as () -> Unit, roundedModifier, false, roundedShape, roundedColors,
                        null, null, null, null,
                        `ComposableSingletons$ButtonKt`.columnRoundedButtonContent, composer, 805306422, 484
                    )

                    // The blue button takes its container color from the theme and its second
                    // color from the grey1 resource, and reuses the blue style's shape.
                    val blueModifier = Modifier.padding(16.dp)
                    val blueShape = NBCBasicBlueButton.shape
                    composer.consume(LocalNBCUColors)
                    val blueColors = ButtonDefaults.buttonColors(
                        NBCUColors.blue(composer),
                        colorResource(composer, R.color.grey1),
                        composer,
                        12
                    )
                    var blueOnClick = composer.rememberedValue()
                    if (blueOnClick === Composer.Empty) {
                        blueOnClick = {}
                        composer.updateRememberedValue(blueOnClick)
                    }
                    Button(
                        blueOnClick as () -> Unit, blueModifier, false, blueShape, blueColors,
                        null, null, null, null,
                        `ComposableSingletons$ButtonKt`.basicBlueButtonContent, composer, 805306422, 484
                    )
                    // Closes the column node opened above; every startReusableNode must be matched
                    // by one endNode.
                    composer.endNode()
                }
                Unit
            }
            // Runs the horizontal scroll scaffold preview with flags of 1 passed through
            // updateChangedFlags.
            18 -> {
                HorizontalScrollScaffoldPreview(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            // Hashes only the second argument and returns 0 when it is null, so a null never
            // throws here.
            19 -> p2?.hashCode() ?: 0
            20 -> {
                LocationSearchPreview(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            // Keeps only saved items that have a location and whose location is not the current
            // one; an item with a null location returns false.
            21 -> {
                val item = p2 as SavedRecentLocation
                val location = item.location
                location != null && !location.isCurrentLocation()
            }
            // Delegates to the module's own reorderable check.
            22 -> {
                val module = p2 as WeatherModule
                module.isReorderable()
            }
            23 -> {
                // Runs the weather onboarding preview with flags of 1 passed through
                // updateChangedFlags.
                WeatherOnboardingPreview(p1 as Composer, updateChangedFlags(1))
                Unit
            }
            // Like kind 14, this emits nothing beyond the skip check.
            24 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Emits a column with 4 dp between its children, holding a single shimmer section.
            25 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val measurePolicy = columnMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(Modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The shimmer section is emitted as a child of the column node, before endNode
                    // closes it.
                    ShimmerSection(6, 1, composer, null)
                    composer.endNode()
                }
                Unit
            }
            // Draws a full-width surface 105 dp tall with 16 dp padding, filled with the
            // greyscale002 color, holding the shimmer content.
            26 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f).height(105.dp).padding(16.dp)
                    nbcuColors(composer)
                    Surface(
                        modifier, null, colorResource(composer, R.color.greyscale002), 0L, 0.0f, 0.0f, null,
                        `ComposableSingletons$WeatherShimmerKt`.surfaceShimmerContent, composer, 12582918, 122
                    )
                }
                Unit
            }
            // A single shimmer placeholder 56 dp tall.
            27 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ShimmerPlaceholder(6, 2, composer, Modifier.height(56.dp), false)
                }
                Unit
            }
            // Same placeholder as kind 27, but 217 dp tall.
            28 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ShimmerPlaceholder(6, 2, composer, Modifier.height(217.dp), false)
                }
                Unit
            }
            else -> {
                // Default branch, used for kind 29 and for any other value not listed above. It
                // emits a padded column containing a short header card and a row of two cards
                // whose width follows the row's measured width.
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The column spaces its children 16 dp apart and is padded by 16 dp on every
                    // side.
                    val arrangement = Arrangement.spacedBy(16.dp)
                    val columnModifier = Modifier.padding(16.dp)
                    val measurePolicy = columnMeasurePolicy(arrangement, Alignment.Start, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(columnModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(localMap, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        composer.updateRememberedValue(keyHash)
                        composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(materialized, setModifier)
                    BasicCard(
                        Modifier.padding(16.dp).fillMaxWidth(0.2f).height(16.dp), 0.0f, null, false, null,
                        `ComposableSingletons$WeatherShimmerKt`.headerCardContent, composer, 196614, 30
                    )

                    // Measured width of the row, used to size each card.
                    var widthState = composer.rememberedValue()
                    if (widthState === Composer.Empty) {
                        widthState = mutableIntStateOf(0)
                        composer.updateRememberedValue(widthState)
                    }
                    val state = widthState as MutableIntState
                    // The callback is remembered once and writes the row's width in pixels into
                    // the shared state. The callback only updates the state; the cards read it
                    // below.
                    var onPositioned = composer.rememberedValue()
                    if (onPositioned === Composer.Empty) {
                        onPositioned = { coordinates: LayoutCoordinates -> state.intValue = coordinates.size.width }
                        composer.updateRememberedValue(onPositioned)
                    }
                    // Attaching the callback to the row means each layout pass reports the row's
                    // current width.
                    val rowModifier = Modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    val rowPolicy = rowMeasurePolicy(Arrangement.spacedBy(6.dp), Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materializeModifier(rowModifier)
                    // The nested row node follows the same start, create or reuse, update and end
                    // sequence as the column, and reuses the column's factory and setters.
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocals)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
                    // The loop's cards are wrapped in a replace group with a fixed key, so their
                    // slots stay grouped together across recompositions.
                    composer.startReplaceGroup(1114525788)
                    // The range 1 until 3 runs twice, for indices 1 and 2, giving two cards.
                    for (index in 1 until 3) {
                        // Each card's width is the stored pixel width converted to dp with the
                        // current density. For example, 720 px at density 2.0 gives 360 dp. Before
                        // the first layout the state is 0, so the cards start at zero width until
                        // the callback updates it and triggers recomposition.
                        BasicCard(
                            Modifier.height(213.dp).width(with(composer.consume(LocalDensity)) { state.intValue.toDp() }),
                            0.0f, null, false, null,
                            `ComposableSingletons$WeatherShimmerKt`.rowCardContent, composer, 196608, 30
                        )
                    }
                    composer.endReplaceGroup()
                    // The first endNode closes the row.
                    composer.endNode()
                    // The second endNode closes the outer column, matching the two
                    // startReusableNode calls above.
                    composer.endNode()
                }
                Unit
            }
        }
    }
}
