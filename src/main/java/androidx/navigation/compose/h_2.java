/*
 * Restore half of a controller saver. Given a saved Bundle, it builds a new controller for the
 * stored context, restores its state from the bundle and returns that controller.
 */
package androidx.navigation.compose;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function1;

public final class h_2 implements Function1
{
    public final Context a;

    public h_2(final Context context) {
        this.a = context;
    }

    @Override
    public final Object invoke(final Object o) {
        final Bundle bundle = (Bundle)o;
        final NavController controller = NavHostControllerKt__NavHostController_androidKt.a(this.a);
        controller.restoreState(bundle);
        return controller;
    }
}
