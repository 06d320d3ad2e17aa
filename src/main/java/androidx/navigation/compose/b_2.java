/*
 * Function2 that draws the dialog host for the stored navigator when invoked with a Composer. The
 * second argument is only cast to Integer, and fixed flags built from 1 are passed instead.
 */
package androidx.navigation.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class b_2 implements Function2
{
    public final DialogNavigator a;

    /**
     * The int parameter is accepted but not stored, so it has no effect on what invoke does.
     */
    public b_2(final DialogNavigator dialogNavigator, final int n) {
        this.a = dialogNavigator;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).getClass();
        DialogHostKt.DialogHost(this.a, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
