/*
 * Replays one of two composables from the same captured fields. Kind 0 calls BackHeader, and any
 * other kind calls NBCULTheme. content is typed as kotlin.Function and cast per kind: to Function0
 * for BackHeader and to Function2 for NBCULTheme. The stored object must therefore match the kind,
 * or the cast throws ClassCastException. Both calls get the two booleans in the same order, the
 * mask with bit 0 set, and changedExtra unchanged.
 */
package com.cylara.news.ui.locations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.ui.compose.theme.NBCULThemeKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SaveLocationDialogContent implements Function2 {
    public final boolean showDialog;
    public final int changed;
    public final int changedExtra;
    public final Function content;
    public final int kind;
    public final boolean canDismiss;

    /**
     * kind is the last argument. Nothing here checks that content is the function type that kind
     * will cast it to.
     */
    public SaveLocationDialogContent(boolean showDialog, boolean canDismiss, Function content, int changed, int changedExtra, int kind) {
        this.kind = kind;
        this.showDialog = showDialog;
        this.canDismiss = canDismiss;
        this.content = content;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composeScope = (Composer) obj;
                ((Integer) obj2).getClass();
                SaveLocationDialogInternalKt.BackHeader(this.showDialog, this.canDismiss, (Function0) this.content, composeScope, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
                return Unit.INSTANCE;
            default:
                Composer composeScope2 = (Composer) obj;
                ((Integer) obj2).getClass();
                NBCULThemeKt.NBCULTheme(this.showDialog, this.canDismiss, (Function2) this.content, composeScope2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedExtra);
                return Unit.INSTANCE;
        }
    }
}
