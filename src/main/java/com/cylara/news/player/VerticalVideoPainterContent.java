/*
 * Restartable body that replays a ToggleIconButton call with its captured selection state, click
 * handler, painter, description, modifier and enabled flag.
 */
package com.cylara.news.player;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VerticalVideoPainterContent implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    public final int $$changed;
    public final int $$default;
    public final String contentDescription;
    public final Modifier modifier;
    public final Painter painter;
    public final Function1 onClick;

    /**
     * The constructor takes enabled first and selected sixth, while ToggleIconButton receives
     * selected first and enabled sixth; invoke puts them back in the callee's order.
     */
    public VerticalVideoPainterContent(boolean z, Function1 function1, Painter painter, String str, Modifier modifier, boolean z2, int i, int i2) {
        this.enabled            = z;
        this.onClick            = function1;
        this.painter            = painter;
        this.contentDescription = str;
        this.modifier           = modifier;
        this.selected           = z2;
        this.$$changed          = i;
        this.$$default          = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Flags are rebuilt as $$changed | 1, so 2, for example, becomes 3, and $$default is
        // forwarded unchanged; the Integer argument is only cast.
        VerticalVideoControlsKt.ToggleIconButton(this.selected, this.onClick, this.painter, this.contentDescription, this.modifier, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
