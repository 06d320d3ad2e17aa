/*
 * One Function0 type serves four no-argument actions, chosen by kind, and each branch casts target
 * to the type it expects.
 */
package com.cylara.news.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerActionLambda implements Function0 {
    public final int kind;
    public final Object target;

    public PlayerActionLambda(Object object, int n) {
        this.kind   = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                return ((PlayerFragmentViewModel) this.target).roomDatabase.getTrackingDao().getPendingCount();
            case 2:
                ((AdInfo) this.target).click();
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2, for example 3, lands here, so target must be a
                // PlayerState; its currentPosition is narrowed to float and boxed.
                return Float.valueOf((float) ((PlayerState) this.target).currentPosition);
        }
    }
}
