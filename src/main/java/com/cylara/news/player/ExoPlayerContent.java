/*
 * Wraps one call to ComposeExoPlayer as a restartable composable body. It captures the player,
 * click callback, modifier and scale, and replays them with the composer passed to invoke.
 */
package com.cylara.news.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.media3.common.Player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExoPlayerContent implements Function2 {
    public final float scale;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Player player;

    public ExoPlayerContent(Player player, Function0 function0, Modifier modifier, float f, int i) {
        this.player   = player;
        this.onClick  = function0;
        this.modifier = modifier;
        this.scale    = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting the second argument makes a non-Integer fail with ClassCastException; its value
        // is otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Changed flags are always rebuilt from the constant 1 rather than from captured flags,
        // and 0 is passed as the final argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        Player player = this.player;
        Modifier modifier = this.modifier;
        float f = this.scale;
        ComposeExoPlayerKt.ComposeExoPlayer(player, this.onClick, modifier, f, composer, updateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
