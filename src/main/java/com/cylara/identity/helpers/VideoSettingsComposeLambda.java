/*
 * Holds the arguments of one deferred composable call and replays it when Compose invokes the
 * lambda with a Composer. The kind picks one of four callees: an identity alert dialog, the
 * vertical video player activity screen, the vertical player screen, or the settings surface. The
 * six object slots hold different types for each kind, so the field names only fit kind 1. invoke
 * casts each slot back to the type its callee expects, so a constructor's argument types must line
 * up with the casts in the matching branch.
 */
package com.cylara.identity.helpers;

import android.graphics.Point;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cylara.news.VerticalPlayerViewModel;
import com.cylara.news.VerticalVideoPlayerActivityKt;
import com.cylara.news.network.model.Video;
import com.cylara.news.player.VerticalPlayerScreenKt;
import com.cylara.news.ui.model.VideoPlayList;
import com.cylara.news.ui.settings.SettingsDialogKt;
import com.cylara.news.ui.settings.SettingsViewModel;
import com.cylara.news.viewmodel.LocationViewModel;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VideoSettingsComposeLambda implements Function2 {
    public final int kind;
    /**
     * A reused slot: it holds a String for kind 0, a Video for kind 1, a VerticalPlayerViewModel
     * for kind 2, and a SettingsViewModel in the default branch.
     */
    public final Object video;
    public final Object playlist;
    public final Object point;
    /**
     * For kinds 0 and 2 and the default branch, this is the caller's change mask. For kind 1 it is
     * passed to the screen as a plain int, and a constant mask is used instead.
     */
    public final int bits;
    public final Object playerCallback;
    public final Object viewModelCallback;
    public final Object dismissCallback;

    /**
     * Fixes kind 1 and stores its arguments in the same order the vertical video player screen
     * takes its parameters.
     */
    public VideoSettingsComposeLambda(Video video, VideoPlayList playlist, Point point, int bits, Function1 playerCallback, VerticalPlayerViewModel viewModelCallback, Modifier.Companion dismissCallback, int marker) {
        this.kind = 1;
        this.video = video;
        this.playlist = playlist;
        this.point = point;
        this.bits = bits;
        this.playerCallback = playerCallback;
        this.viewModelCallback = viewModelCallback;
        this.dismissCallback = dismissCallback;
    }

    /**
     * Fixes kind 3, which invoke handles in its default branch. Each parameter type here matches
     * the cast applied to that slot there.
     */
    public VideoSettingsComposeLambda(SettingsViewModel video, LocationViewModel playlist, MutableState point, Function0 viewModelCallback, Function0 dismissCallback, Function1 playerCallback, int bits) {
        this.kind = 3;
        this.video = video;
        this.playlist = playlist;
        this.point = point;
        this.viewModelCallback = viewModelCallback;
        this.dismissCallback = dismissCallback;
        this.playerCallback = playerCallback;
        this.bits = bits;
    }

    /**
     * Takes kind from the caller, so it is the only way to build kinds 0 and 2. Any value other
     * than 0, 1 or 2 falls to the default branch and its settings casts.
     */
    public VideoSettingsComposeLambda(Object video, Object playlist, Object point, Object playerCallback, Function viewModelCallback, Function dismissCallback, int bits, int kind) {
        this.kind = kind;
        this.video = video;
        this.playlist = playlist;
        this.point = point;
        this.playerCallback = playerCallback;
        this.viewModelCallback = viewModelCallback;
        this.dismissCallback = dismissCallback;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) o;
                // OR-ing in 1 forces the callee to recompose; for example, bits 6 becomes 7 before
                // updateChangedFlags runs.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                Function0 dismiss = (Function0) this.dismissCallback;
                // The four leading slots are all cast to String here, so a kind-0 instance must
                // hold Strings in video, playlist, point and playerCallback.
                IdentityAlertDialog_androidKt.showIdentityAlertDialog((String) this.video, (String) this.playlist, (String) this.point, (String) this.playerCallback, (Function0) this.viewModelCallback, dismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o;
                // Uses a constant change mask, because for this kind bits carries an argument for
                // the screen.
                int changed = RecomposeScopeImplKt.updateChangedFlags(24577);
                VideoPlayList playlistValue = (VideoPlayList) this.playlist;
                Point pointValue = (Point) this.point;
                VerticalPlayerViewModel viewModel = (VerticalPlayerViewModel) this.viewModelCallback;
                Modifier.Companion dismiss = (Modifier.Companion) this.dismissCallback;
                VerticalVideoPlayerActivityKt.VerticalVideoPlayerScreen((Video) this.video, playlistValue, pointValue, this.bits, (Function1) this.playerCallback, viewModel, dismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                ComposableLambdaImpl playerCallbackLambda = (ComposableLambdaImpl) this.playerCallback;
                Function2 viewModelLambda = (Function2) this.viewModelCallback;
                Function1 dismissLambda = (Function1) this.dismissCallback;
                // For this kind, video holds the view model, playlist holds a Function1 and point
                // holds the Modifier. The three callback slots carry a composable lambda, a
                // Function2 and a Function1.
                VerticalPlayerScreenKt.VerticalPlayerScreen((VerticalPlayerViewModel) this.video, (Function1) this.playlist, (Modifier) this.point, playerCallbackLambda, viewModelLambda, dismissLambda, composer, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 3 and for any kind outside the range 0 to 2.
            default: {
                Composer composer = (Composer) o;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
                Function0 dismiss = (Function0) this.dismissCallback;
                Function1 playerCallbackFn = (Function1) this.playerCallback;
                SettingsDialogKt.SettingsSurface((SettingsViewModel) this.video, (LocationViewModel) this.playlist, (MutableState) this.point, (Function0) this.viewModelCallback, dismiss, playerCallbackFn, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
