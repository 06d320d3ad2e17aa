/*
 * A single Function2 with Compose's restart signature, taking a Composer and an Integer and
 * returning Unit, that re-invokes one of fifteen composables with stored arguments. selector picks
 * the target, first, second and third hold its three arguments, and changed carries the caller's
 * flag bits. The incoming Integer is only unboxed or class-checked, never used. Selectors 0 to 13
 * map to fixed targets, and any other value falls through to the wind and sun times row.
 */
package androidx.lifecycle.compose;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.media3.common.Player;

import com.cylara.identity.ui.components.IdentityGradientSurfaceKt;
import com.cylara.identity.ui.kitchen.components.KitchenSinkClickableKt;
import com.cylara.identity.ui.kitchen.components.KitchenSinkComponentRowKt;
import com.cylara.identity.ui.kitchen.components.KitchenSinkGroupKt;
import com.cylara.news.VerticalPlayerViewModel;
import com.cylara.news.network.model.Video;
import com.cylara.news.player.ComposeVideoPlayerKt;
import com.cylara.news.player.ComposeVideoPlayerViewModel;
import com.cylara.news.player.VerticalAdScreenKt;
import com.cylara.news.player.VerticalPlayerScreenKt;
import com.cylara.news.player.state.AdRollState;
import com.cylara.news.ui.compose.ComposeBaseWebViewKt;
import com.cylara.news.ui.compose.WebViewConfigurator;
import com.cylara.news.ui.forecast.ForecastScreenKt;
import com.cylara.news.ui.radar.RadarScrubberKt;
import com.cylara.news.ui.radar.TimeFrame;
import com.cylara.news.ui.radar.settings.MapSettingsBottomSheetKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel;
import com.cylara.news.utils.ExoPlayerWrapper;
import com.cylara.news.viewmodel.LocationViewModel;
import com.cylara.news.viewmodel.MapViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2 {
    /**
     * For every case but 3 this is the caller's changed-flag word. For case 3 it is the last
     * constructor argument, forwarded unmodified as a trailing int.
     */
    public final int changed;
    /**
     * The dedicated constructors fix this at 2, 3 or 4, while the generic constructor takes it
     * from its last argument.
     */
    public final int selector;
    // Arguments forwarded to the composable chosen by selector.
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Selector 3: the fourth argument i is not stored. i2 becomes changed, which case 3 passes
     * through as its final parameter.
     */
    public b_2(Modifier modifier, BiasAlignment biasAlignment, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.selector = 3;
        this.first = modifier;
        this.second = biasAlignment;
        this.third = composableLambdaImpl;
        this.changed = i2;
    }

    /**
     * Stores the owner in second and the scope in first, the reverse of parameter order, and case
     * 2 swaps them back when calling.
     */
    public b_2(LifecycleOwner lifecycleOwner, LifecycleResumePauseEffectScope lifecycleResumePauseEffectScope, Function1 function1, int i) {
        this.selector = 2;
        this.second = lifecycleOwner;
        this.first = lifecycleResumePauseEffectScope;
        this.third = function1;
        this.changed = i;
    }

    /**
     * Generic form for the other selectors: the fourth argument is the flag word and the fifth is
     * the selector, so b_2(a, b, c, flags, 9) targets SeekBar.
     */
    public b_2(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.selector = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    /**
     * Selector 4: the two strings and the click action of a clickable row.
     */
    public b_2(String str, String str2, Function0<Unit> function0, int i) {
        this.selector = 4;
        this.first = str;
        this.second = str2;
        this.third = function0;
        this.changed = i;
    }

    /**
     * obj is the Composer and obj2 the boxed Integer from Compose. A null Integer throws
     * NullPointerException at the unboxing or getClass call in each case.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 before updateChangedFlags is done in every case except 3. For
                // example, changed 6 becomes 7 first.
                LifecycleEffectKt.a((Lifecycle.Event) this.first, (LifecycleOwner) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // first is passed uncast, so this target accepts a key of any type.
                LifecycleEffectKt.b(this.first, (LifecycleOwner) this.second, (Function1) this.third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            // Cases 2, 9, 12 and 13 unbox with intValue instead of calling getClass, but the
            // Integer's value is ignored either way.
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LifecycleEffectKt.c((LifecycleOwner) this.second, (LifecycleResumePauseEffectScope) this.first, (Function1) this.third, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the flag word is the fixed constant 385 rather than derived from changed,
                // and changed travels separately as the last argument.
                IdentityGradientSurfaceKt.IdentityGradientSurface((Modifier) this.first, (BiasAlignment) this.second, (ComposableLambdaImpl) this.third, composer4, RecomposeScopeImplKt.updateChangedFlags(385), this.changed);
                return unit;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                KitchenSinkClickableKt.showClickableRow((String) this.first, (String) this.second, (Function0) this.third, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                KitchenSinkComponentRowKt.KitchenSinkTextColumn((String) this.first, (String) this.second, (Modifier) this.third, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).getClass();
                KitchenSinkGroupKt.KitchenSinkGroup((String) this.first, (Modifier) this.second, (ComposableLambdaImpl) this.third, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeVideoPlayerKt.PlayerView((ExoPlayerWrapper) this.first, (Modifier) this.second, (ComposeVideoPlayerViewModel) this.third, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Argument roles come from the constructor call: here first must be an
                // AdRollState, second a Function1 and third the view model, or the casts throw.
                VerticalAdScreenKt.VerticalAdScreen((AdRollState) this.first, (Function1) this.second, (VerticalPlayerViewModel) this.third, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                VerticalPlayerScreenKt.SeekBar((Video) this.first, (Player) this.second, (Function1) this.third, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeBaseWebViewKt.ComposeBaseWebView((String) this.first, (Modifier) this.second, (WebViewConfigurator) this.third, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).getClass();
                ForecastScreenKt.RadarSnapshot((Modifier) this.first, (LocationViewModel) this.second, (MapViewModel) this.third, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // first must be a List and second the currently chosen TimeFrame. The Function1 is
                // passed through unchanged.
                RadarScrubberKt.TimeFrameSelector((List) this.first, (TimeFrame) this.second, (Function1) this.third, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                // second must be a MutableState instance, which is handed to the sheet as is and
                // not read here.
                MapSettingsBottomSheetKt.MapSettingsSheet((MapViewModel) this.first, (MutableState) this.second, (Function0) this.third, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
            // Catches every selector outside 0 to 13, so an out-of-range value renders
            // WindAndSunTimes. If the stored arguments have other types, it fails at these casts.
            default:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).getClass();
                CurrentConditionsKt.WindAndSunTimes((Modifier) this.first, (CurrentConditionsUIModel) this.second, (Arrangement.Horizontal) this.third, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return unit;
        }
    }
}
