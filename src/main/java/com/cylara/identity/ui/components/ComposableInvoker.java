/*
 * Packs up to four objects and a kind number so that one Function2 class can replay many different
 * composable calls, from identity dialogs to forecast and player views. Each kind fixes how the
 * four generic slots are read: invoke switches on kind, casts the slots to the types its target
 * expects and calls it. Three typed constructors set kinds 5, 7 and 3 and fill the slots in the
 * order their branches read them. The generic constructor accepts any kind, so the caller must put
 * matching types in matching slots or invoke throws ClassCastException.
 */
package com.cylara.identity.ui.components;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.cylara.identity.analytics.EventService;
import com.cylara.identity.mparticle.params.PageName;
import com.cylara.identity.ui.kitchen.components.ComposeLambdaDispatcher;
import com.cylara.news.browser.customtab.CustomTabServiceController;
import com.cylara.news.network.model.MeetTheTeam;
import com.cylara.news.network.model.NewsFeedItem;
import com.cylara.news.news.live.WatchFragment;
import com.cylara.news.player.PlayerFragment;
import com.cylara.news.player.PlayerViewKt;
import com.cylara.news.ui.compose.theme.NBCULThemeKt;
import com.cylara.news.ui.forecast.ForecastScreenKt;
import com.cylara.news.ui.forecast.MeetTheTeamKt;
import com.cylara.news.ui.forecast.VideoForecastKt;
import com.cylara.news.ui.weather.video.VideoUiModel;
import com.cylara.news.utils.MarketUtils;
import com.cylara.news.viewmodel.ComposeWeatherViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that re-invokes one of several composables with its captured arguments,
 * selected by {@link #kind}.
 */
public final class ComposableInvoker implements Function2 {
    /**
     * Kinds 0 through 6 have explicit cases; any other value, including 7 from the video
     * constructor, runs the default VideoForecast branch.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind: a Modifier for kinds 0, 5, 6 and 7, a PageName for 1, a
     * TopAppBarConfig for 2, a WatchFragment for 3 and a FragmentManager for 4.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 5: the modifier goes into the first slot and the scroll state into the second, as the
     * forecast branch reads them.
     */
    public ComposableInvoker(ScrollState scrollState, ComposeWeatherViewModel viewModel, Modifier modifier,
            ComposableLambdaImpl content, int changed) {
        this.kind = 5;
        this.second = scrollState;
        this.third = viewModel;
        this.first = modifier;
        this.fourth = content;
    }

    /**
     * Kind 7: the modifier again takes the first slot and the fragment the second, matching the
     * casts in the default branch.
     */
    public ComposableInvoker(Fragment fragment, Modifier modifier, VideoUiModel video,
            ComposeWeatherViewModel viewModel, int changed) {
        this.kind = 7;
        this.second = fragment;
        this.first = modifier;
        this.third = video;
        this.fourth = viewModel;
    }

    /**
     * Kind 3 takes no changed parameter, because its branch checks the skip bits itself instead of
     * calling updateChangedFlags.
     */
    public ComposableInvoker(WatchFragment fragment, NewsFeedItem item, ArrayList items, NewsFeedItem lastItem) {
        this.kind = 3;
        this.first = fragment;
        this.second = item;
        this.third = items;
        this.fourth = lastItem;
    }

    /**
     * Lets callers choose any kind, including those without a typed constructor; the casts in
     * invoke are the only check that the objects suit it.
     */
    public ComposableInvoker(Object obj, Object obj2, Object obj3, Object obj4, int changed, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Kind 0 slots: modifier, vertical arrangement, horizontal alignment, content.
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(3505);
                BiasAlignment.Horizontal horizontalAlignment = (BiasAlignment.Horizontal) this.third;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
                FullScreenScrollableColumnKt.FullScreenScrollableColumn((Modifier) this.first,
                        (Arrangement.Vertical) this.second, horizontalAlignment, content, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 1 slots: page name, event service, confirm callback, dismiss callback.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(3457);
                Function0 onConfirm = (Function0) this.third;
                Function0 onDismiss = (Function0) this.fourth;
                IdentityDropoutDialogKt.IdentityDropoutDialog((PageName) this.first, (EventService) this.second,
                        onConfirm, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 2 needs Modifier.Companion in the third and fourth slots, so only the bare
            // modifier fits there.
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TopAppBarConfig config = (TopAppBarConfig) this.first;
                Modifier.Companion modifier = (Modifier.Companion) this.third;
                Modifier.Companion titleModifier = (Modifier.Companion) this.fourth;
                IdentityTopAppBarKt.IdentityTopAppBar(config, (EventService) this.second, modifier, titleModifier,
                        composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                // Skips the group when the low two bits of the second argument equal 2 and the
                // Composer is skipping: 6 (binary 110) gives 2 and skips, while 7 gives 3 and
                // composes.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The market check runs on each composition of this branch, so the theme uses
                    // the value current at that time.
                    boolean rsnMarket = MarketUtils.INSTANCE.isRsnMarket();
                    WatchFragment fragment = (WatchFragment) this.first;
                    ArrayList items = (ArrayList) this.third;
                    NewsFeedItem lastItem = (NewsFeedItem) this.fourth;
                    NewsFeedItem item = (NewsFeedItem) this.second;
                    // The fragment, item, list and last item go to a nested dispatcher that
                    // becomes the theme's content; the first theme argument is fixed to true.
                    NBCULThemeKt.NBCULTheme(true, rsnMarket,
                            ComposableLambdaKt.c(-1071370105,
                            new ComposeLambdaDispatcher(fragment, item, items, lastItem), composer), composer, 3078,
                            2);
                }
                return Unit.INSTANCE;
            }
            // Kind 4 slots: FragmentManager, LifecycleOwner, PlayerFragment, String.
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(3585);
                PlayerViewKt.PlayerView((FragmentManager) this.first, (LifecycleOwner) this.second,
                        (PlayerFragment) this.third, (String) this.fourth, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.fourth;
                ForecastScreenKt.ForecastScreenContent((ScrollState) this.second,
                        (ComposeWeatherViewModel) this.third, (Modifier) this.first, content, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 6 slots: modifier, view model, team data, and a CustomTabServiceController in
            // the fourth.
            case 6: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(4097);
                CustomTabServiceController controller = (CustomTabServiceController) this.fourth;
                MeetTheTeamKt.MeetTheTeam((Modifier) this.first, (ComposeWeatherViewModel) this.second,
                        (MeetTheTeam) this.third, controller, composer, changed);
                return Unit.INSTANCE;
            }
            // VideoForecast takes the flags and Composer first and the model arguments after them,
            // unlike the other targets.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                Fragment fragment = (Fragment) this.second;
                VideoUiModel video = (VideoUiModel) this.third;
                ComposeWeatherViewModel viewModel = (ComposeWeatherViewModel) this.fourth;
                VideoForecastKt.VideoForecast(changed, composer, (Modifier) this.first, fragment, video, viewModel);
                return Unit.INSTANCE;
            }
        }
    }
}
