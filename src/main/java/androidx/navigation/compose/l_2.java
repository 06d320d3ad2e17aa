/*
 * One Function2 serves two composable restarts. Kinds 0, 1 and 2 redraw the navigation host with a
 * controller, graph, modifier, alignment and four function values. Every other kind, including the
 * fixed kind 3 set by the second constructor, redraws a local identity image. The instance holds
 * every call argument, so invoke can replay the call with the same values and the saved changed
 * flags.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.ContentScale;
import androidx.navigation.NavGraph;
import androidx.navigation.NavHostController;

import com.cylara.identity.ui.components.IdentityLocalImageKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class l_2 implements Function2
{
    public final int a;
    public final Object b;
    public final Object c;
    public final Modifier d;
    public final Alignment e;
    /**
     * Fields c, f, g, h and i change type with the kind. They hold a graph or a description
     * string, a function or a content scale, a function or a color, and function values in both
     * cases.
     */
    public final Object f;
    public final Object g;
    public final Function h;
    public final Function i;
    public final int r;

    public l_2(final NavHostController controller, final NavGraph graphOrDescription, final Modifier modifier, final Alignment alignment, final Function1 contentScale, final Function1 background, final Function1 content, final Function1 overlay, final int changedFlags, final int kind) {
        this.a = kind;
        this.b = controller;
        this.c = graphOrDescription;
        this.d = modifier;
        this.e = alignment;
        this.f = contentScale;
        this.g = background;
        this.h = content;
        this.i = overlay;
        this.r = changedFlags;
    }

    /**
     * The kind is fixed at 3, which has no case of its own, so this constructor always leads to
     * the default image branch.
     */
    public l_2(final Object o, final Modifier modifier, final String s, final Alignment alignment, final ContentScale contentScale, final Color color, final Function2 function2, final Function2 function3, final int changedFlags) {
        this.a = 3;
        this.b = o;
        this.d = modifier;
        this.c = s;
        this.e = alignment;
        this.f = contentScale;
        this.g = color;
        this.h = function2;
        this.i = function3;
        this.r = changedFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Sets the low bit of the saved flags before calling updateChangedFlags; saved flags of 0,
        // for example, become 1. The value is computed once for whichever branch runs.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.r | 0x1);
        switch (this.a) {
            default: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                IdentityLocalImageKt.IdentityLocalImage(this.b, this.d, (String)this.c, this.e, (ContentScale)this.f, (Color)this.g, (Function2)this.h, (Function2)this.i, composer, a);
                return Unit.INSTANCE;
            }
            // Kinds 0, 1 and 2 make the identical host call with the same casts, so their behavior
            // does not differ.
            case 2: {
                ((Integer)o2).getClass();
                NavHostKt.b((NavHostController)this.b, (NavGraph)this.c, this.d, this.e, (Function1)this.f, (Function1)this.g, (Function1)this.h, (Function1)this.i, (Composer)o, a);
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer)o2).getClass();
                NavHostKt.b((NavHostController)this.b, (NavGraph)this.c, this.d, this.e, (Function1)this.f, (Function1)this.g, (Function1)this.h, (Function1)this.i, (Composer)o, a);
                return Unit.INSTANCE;
            }
            case 0: {
                ((Integer)o2).getClass();
                NavHostKt.b((NavHostController)this.b, (NavGraph)this.c, this.d, this.e, (Function1)this.f, (Function1)this.g, (Function1)this.h, (Function1)this.i, (Composer)o, a);
                return Unit.INSTANCE;
            }
        }
    }
}
