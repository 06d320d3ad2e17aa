/*
 * Restartable body that replays one VerticalVideoControls call with seven captured arguments, the
 * composer passed to invoke and rebuilt changed flags.
 */
package com.cylara.news.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerticalVideoControlsContent implements Function2 {
    public final boolean isLive;
    public final boolean isPlaying;
    public final Modifier modifier;
    public final boolean showControls;
    public final boolean isMuted;
    public final int $$invalidationMask;
    public final int $$default;
    public final boolean isFullscreen;
    public final Function2 content;

    /**
     * The constructor order differs from the call order: isPlaying comes first here, but
     * showControls, the third argument, is passed first to VerticalVideoControls.
     */
    public VerticalVideoControlsContent(boolean z, boolean z2, boolean z3, boolean z4, boolean z5, Modifier modifier, Function2 function2, int i, int i2) {
        this.isPlaying         = z;
        this.isMuted           = z2;
        this.showControls      = z3;
        this.isFullscreen      = z4;
        this.isLive            = z5;
        this.modifier          = modifier;
        this.content           = function2;
        this.$$invalidationMask = i;
        this.$$default         = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The captured flags are ORed with 1, so 8, for example, becomes 9, while $$default goes
        // through unchanged as the last argument.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$invalidationMask | 1);
        VerticalVideoControlsKt.VerticalVideoControls(this.showControls, this.isPlaying, this.isMuted, this.isLive, this.isFullscreen, this.modifier, this.content, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
