/*
 * Packs many unrelated two-argument callbacks into one Function2. The constructor stores a kind
 * number, a target object and an argument object. invoke switches on the kind, casts the two
 * stored objects to the types one composable or handler expects, and calls it. Most kinds treat
 * the invoke arguments as a Composer and a changed-flags Integer, and pass fixed flags instead of
 * the incoming ones. Kind 6 instead treats them as a player control and a boolean and drives a
 * video player view model. Every kind returns Unit.
 */
package androidx.navigation.compose;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.StaticProvidableCompositionLocal;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.media3.common.Player;

import com.cylara.identity.analytics.EventService;
import com.cylara.identity.model.SuccessScreenLinkConfiguration;
import com.cylara.identity.mparticle.params.PageName;
import com.cylara.identity.ui.components.IdentitySuccessViewKt;
import com.cylara.identity.ui.components.NavBackButtonKt;
import com.cylara.identity.ui.screens.ManageProfileScreenKt;
import com.cylara.identity.ui.screens.success.BaseSuccessScreenKt;
import com.cylara.news.VerticalPlayerViewModel;
import com.cylara.news.VerticalVideoPlayerActivityKt;
import com.cylara.news.analytics.adobe.Template;
import com.cylara.news.analytics.adobe.VideoClickType;
import com.cylara.news.model.Article;
import com.cylara.news.model.room.Location;
import com.cylara.news.network.model.Author;
import com.cylara.news.network.model.Header;
import com.cylara.news.network.model.Text;
import com.cylara.news.network.model.Video;
import com.cylara.news.network.model.WeatherLocation;
import com.cylara.news.news.notifications.AlertTagListFragment;
import com.cylara.news.onboarding.OnBoardingAlertComposeFragment;
import com.cylara.news.onboarding.OnBoardingPageScaffoldKt;
import com.cylara.news.onboarding.OnBoardingPageState;
import com.cylara.news.onboarding.OnBoardingStateViewModel;
import com.cylara.news.player.ClosedCaptionViewKt;
import com.cylara.news.player.VerticalControls;
import com.cylara.news.ui.compose.AlertListViewKt;
import com.cylara.news.ui.compose.StreamDescriptionViewKt;
import com.cylara.news.ui.compose.theme.NBCUColors;
import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.ui.compose.theme.TypographyKt;
import com.cylara.news.ui.forecast.MeetTheTeamKt;
import com.cylara.news.ui.forecast.WeatherBreakingViewKt;
import com.cylara.news.ui.locations.LocationSearchKt;
import com.cylara.news.ui.locations.SaveLocationDialogInternalKt;
import com.cylara.news.ui.radar.RadarChipInfo;
import com.cylara.news.ui.radar.RadarChipKt;
import com.cylara.news.ui.radar.settings.MapSettingsBottomSheetKt;
import com.cylara.news.ui.weather.alerts.WeatherAlertsSettingsDetailKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel;
import com.cylara.news.ui.weather.tenday.TenDayForecastKt;
import com.cylara.news.ui.weather.usecase.data.LocationAlert;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class d implements Function2
{
    /**
     * Kind selector read by invoke. No value is rejected: a value without its own case reaches the
     * default branch.
     */
    public final int a;
    /**
     * First stored object, cast in invoke to the first parameter type of the chosen call, for
     * example the player view model in kind 6.
     */
    public final Object b;
    /**
     * Second stored object, cast to the chosen call's second parameter type, for example the Video
     * in kind 6.
     */
    public final Object c;

    /**
     * The fourth int is the kind. The third int is accepted but not stored, so two instances that
     * differ only in it behave the same.
     */
    public d(final Object target, final Object argument, final int n, final int kind) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    /**
     * Fills the same fields as the other constructor, with the kind given first and no extra int.
     */
    public d(final int kind, final Object target, final Object argument) {
        this.a = kind;
        this.b = target;
        this.c = argument;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Single Unit value returned by every branch, because a Function2 must return an Object.
        final Unit a = Unit.INSTANCE;
        final Object argument = this.c;
        final Object target = this.b;
        // The kind selects which composable or callback this shared lambda stands for.
        switch (this.a) {
            // Reached by any kind without its own case, that is any value outside 0 to 23. It
            // draws the current-conditions summary with the stored model and callback.
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // The incoming flags Integer is only cast, which throws if it is null or of
                // another type. The call receives fixed flags built from 1 instead, and most
                // Composer kinds below repeat this pattern.
                CurrentConditionsKt.CurrentConditionsSummary((CurrentConditionsUIModel)target, (Function0)argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 23: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                MapSettingsBottomSheetKt.MapSettingsOptions((MutableState)target, (Function1)argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            // Kind 6 handles a tap on a vertical-player control: o is the control, o2 the new
            // boolean state, the target the player view model and the argument the video.
            case 6: {
                final VerticalControls verticalControls = (VerticalControls)o;
                final boolean booleanValue = (boolean)o2;
                final Video video = (Video)argument;
                final VerticalPlayerViewModel verticalPlayerViewModel = (VerticalPlayerViewModel)target;
                // Control type 2 is play/pause, 1 is closed captions and 0 is mute. Any other type
                // does nothing but still returns Unit.
                final int type = verticalControls.type;
                if (type != 2) {
                    if (type != 1) {
                        if (type == 0) {
                            // A missing video path is tracked as an empty string, so trackClick
                            // always receives a non-null path.
                            final String path = video.getPath();
                            final String trackedPath;
                            if (path == null) {
                                trackedPath = "";
                            }
                            else {
                                trackedPath = path;
                            }
                            // Tracking runs before the state change. True maps to MUTE and false
                            // to UN_MUTE, so a tap that mutes logs MUTE and then calls
                            // setMuted(true, false).
                            verticalPlayerViewModel.trackClick(trackedPath, Template.VIDEO_VERTICAL, booleanValue ? VideoClickType.MUTE : VideoClickType.UN_MUTE);
                            verticalPlayerViewModel.setMuted(booleanValue, false);
                        }
                    }
                    else {
                        final String path2 = video.getPath();
                        final String trackedPath2;
                        if (path2 == null) {
                            trackedPath2 = "";
                        }
                        else {
                            trackedPath2 = path2;
                        }
                        // Here the boolean only chooses CLOSED_CAPTION_ON or CLOSED_CAPTION_OFF
                        // for tracking. The captions themselves are toggled without reading it.
                        verticalPlayerViewModel.trackClick(trackedPath2, Template.VIDEO_VERTICAL, booleanValue ? VideoClickType.CLOSED_CAPTION_ON : VideoClickType.CLOSED_CAPTION_OFF);
                        verticalPlayerViewModel.playerController.toggleClosedCaptions();
                    }
                }
                else {
                    final String path3 = video.getPath();
                    final String trackedPath3;
                    if (path3 == null) {
                        trackedPath3 = "";
                    }
                    else {
                        trackedPath3 = path3;
                    }
                    // The boolean both selects PLAY or PAUSE for tracking and is passed to
                    // setPlaying, so true logs PLAY and starts playback.
                    verticalPlayerViewModel.trackClick(trackedPath3, Template.VIDEO_VERTICAL, booleanValue ? VideoClickType.PLAY : VideoClickType.PAUSE);
                    verticalPlayerViewModel.playerController.setPlaying(booleanValue);
                }
                return a;
            }
            case 22: {
                final Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                RadarChipKt.RadarChip((RadarChipInfo)target, (Function1)argument, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            // Kind 21 is a theme wrapper: the target supplies the color set and the argument is
            // the composable content drawn inside it.
            case 21: {
                final Composer composer2 = (Composer)o;
                final int intValue = (int)o2;
                final StaticProvidableCompositionLocal a2 = NBCULThemeKt.LocalAppColors;
                // In Compose's changed-flags encoding, low bits equal to 2 mean the caller reports
                // no changed inputs. If the composer is also skipping, the whole group is skipped
                // and nothing is redrawn.
                if ((intValue & 0x3) == 0x2) {
                    if (composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                        return a;
                    }
                }
                // Wraps the stored content in MaterialTheme, using the colorScheme from the target
                // and the app typography, so everything the content draws uses those colors.
                MaterialThemeKt.MaterialTheme(((NBCUColors)target).colorScheme, null, TypographyKt.AppTypography, (ComposableLambdaImpl)argument, composer2, 384, 2);
                return a;
            }
            case 20: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).getClass();
                // This call takes the flags and composer first and the list and callback after,
                // unlike the other kinds.
                TenDayForecastKt.TenDayForecastList(RecomposeScopeImplKt.updateChangedFlags(1), composer3, (List)target, (Function1)argument);
                return a;
            }
            case 19: {
                final Composer composer4 = (Composer)o;
                ((Integer)o2).getClass();
                WeatherAlertsSettingsDetailKt.WeatherAlertsSettingsDetail((LocationAlert)target, (Function2)argument, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 18: {
                final Composer composer5 = (Composer)o;
                ((Integer)o2).getClass();
                SaveLocationDialogInternalKt.SaveLocationName((MutableState)target, (Location)argument, composer5, RecomposeScopeImplKt.updateChangedFlags(7));
                return a;
            }
            case 17: {
                final Composer composer6 = (Composer)o;
                ((Integer)o2).getClass();
                SaveLocationDialogInternalKt.SaveLocationConditions((CurrentConditionsUIModel)target, (String)argument, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 16: {
                final Composer composer7 = (Composer)o;
                ((Integer)o2).getClass();
                // Here the target is the callback and the argument is the search result, the
                // reverse of the model-then-callback order in neighbouring kinds.
                LocationSearchKt.LocationSearchResult((Function1)target, (WeatherLocation)argument, composer7, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 15: {
                final Composer composer8 = (Composer)o;
                ((Integer)o2).getClass();
                WeatherBreakingViewKt.WeatherBreakingView((Article)target, (Function1)argument, composer8, RecomposeScopeImplKt.updateChangedFlags(9));
                return a;
            }
            case 14: {
                final Composer composer9 = (Composer)o;
                ((Integer)o2).getClass();
                MeetTheTeamKt.TeamMember((Author)target, (Function1)argument, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 13: {
                final Composer composer10 = (Composer)o;
                ((Integer)o2).getClass();
                StreamDescriptionViewKt.StreamDescriptionView((Header)target, (Text)argument, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 12: {
                final Composer composer11 = (Composer)o;
                // Uses the same skip check as kind 21: nothing is emitted when no input changed
                // and the composer allows skipping.
                if ((((Integer)o2).intValue() & 0x3) == 0x2) {
                    if (composer11.getSkipping()) {
                        composer11.skipToGroupEnd();
                        return a;
                    }
                }
                IconKt.a((Painter)target, (String)argument, null, 0L, composer11, 0, 12);
                return a;
            }
            case 11: {
                final Composer composer12 = (Composer)o;
                ((Integer)o2).getClass();
                ClosedCaptionViewKt.ClosedCaptionView((Player)target, (Modifier)argument, composer12, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 10: {
                final Composer composer13 = (Composer)o;
                ((Integer)o2).getClass();
                OnBoardingPageScaffoldKt.OnBoardingPageScaffold((OnBoardingPageState)target, (ImageBitmap)argument, composer13, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 9: {
                final Composer composer14 = (Composer)o;
                if ((((Integer)o2).intValue() & 0x3) == 0x2) {
                    if (composer14.getSkipping()) {
                        composer14.skipToGroupEnd();
                        return a;
                    }
                }
                // The target is the fragment itself. It supplies both the content lambda,
                // remembered in the composer under a fixed key, and the AlertContent call that
                // receives that lambda with the stored state.
                final OnBoardingAlertComposeFragment fragment = (OnBoardingAlertComposeFragment)target;
                final ComposableLambdaImpl content = ComposableLambdaKt.c(1195647304, new com.cylara.news.onboarding.OnboardAlertScaffoldContent(fragment), composer14);
                fragment.AlertContent((MutableState)argument, content, composer14, 432);
                return a;
            }
            case 8: {
                final Composer composer15 = (Composer)o;
                if ((((Integer)o2).intValue() & 0x3) == 0x2) {
                    if (composer15.getSkipping()) {
                        composer15.skipToGroupEnd();
                        return a;
                    }
                }
                // The argument is a fragment whose viewModel holder is read with getValue on every
                // invocation. The result is cast to OnBoardingStateViewModel before it is passed
                // along with the stored state.
                final OnBoardingStateViewModel onBoardingStateViewModel = (OnBoardingStateViewModel)((AlertTagListFragment)argument).viewModel.getValue();
                AlertListViewKt.AlertListView((MutableState)target, onBoardingStateViewModel, false, composer15, 0, 4);
                return a;
            }
            case 7: {
                final Composer composer16 = (Composer)o;
                ((Integer)o2).getClass();
                VerticalVideoPlayerActivityKt.VerticalVideoPlayerScreen((VerticalPlayerViewModel)target, (Function1)argument, composer16, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 4: {
                final Composer composer17 = (Composer)o;
                ((Integer)o2).getClass();
                ManageProfileScreenKt.ManageProfileActions((Function0)target, (Function0)argument, composer17, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 3: {
                final Composer composer18 = (Composer)o;
                ((Integer)o2).getClass();
                NavBackButtonKt.NavBackButton((PageName)target, (EventService)argument, composer18, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 5: {
                final Composer composer19 = (Composer)o;
                ((Integer)o2).getClass();
                BaseSuccessScreenKt.SuccessScreenLink((SuccessScreenLinkConfiguration)target, (Function0)argument, composer19, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 2: {
                final Composer composer20 = (Composer)o;
                ((Integer)o2).getClass();
                IdentitySuccessViewKt.IdentitySuccessView((String)target, (Modifier)argument, composer20, RecomposeScopeImplKt.updateChangedFlags(49));
                return a;
            }
            case 1: {
                final Composer composer21 = (Composer)o;
                ((Integer)o2).getClass();
                // Kinds 0 and 1 call helpers in this navigation package. This kind passes a
                // saveable state holder and a content lambda, and kind 0 passes a state list and a
                // collection.
                NavBackStackEntryProviderKt.b((SaveableStateHolder)target, (ComposableLambdaImpl)argument, composer21, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
            case 0: {
                final Composer composer23 = (Composer)o;
                ((Integer)o2).getClass();
                DialogHostKt.b((SnapshotStateList)target, (Collection)argument, composer23, RecomposeScopeImplKt.updateChangedFlags(1));
                return a;
            }
        }
    }
}
