/*
 * Renders one of four composables from a single set of captured state: a subject, two booleans and
 * a payload. Mode 0 shows dropdown supporting text, mode 1 a retry screen, mode 2 a layer item,
 * and any other mode an overlay item. subject and payload are untyped, and each branch casts them
 * to the types its constructor stored, so the mode chosen at construction must match what was put
 * in. The changed argument of every constructor is dropped, and invoke uses fixed masks.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.identity.validator.ValidationState;
import com.cylara.news.Layer;
import com.cylara.news.Overlay;
import com.cylara.news.ui.forecast.RetryScreenKt;
import com.cylara.news.ui.radar.settings.LayerPageKt;
import com.cylara.news.ui.radar.settings.OverlayPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageContentLambda implements Function2 {
    // Selects which composable is rendered
    public final int mode;
    /**
     * Holds a ValidationState in mode 0 and the first Function0 in mode 1. With the general
     * constructor it holds a Layer in mode 2 and an Overlay in higher modes.
     */
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Holds the String text in mode 0, the second Function0 in mode 1, and the Function1 callback
     * otherwise.
     */
    public final Object payload;

    /**
     * Mode comes from the caller and needs to be 2 or higher, because modes 0 and 1 cast payload
     * to String or Function0 rather than the Function1 stored here. Mode 2 needs a Layer subject
     * and any higher mode an Overlay.
     */
    public PageContentLambda(Object subject, boolean firstFlag, boolean secondFlag, Function1 callback, int changed, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.payload = callback;
    }

    /**
     * Fixes mode 1: firstAction goes into subject and secondAction into payload, and the retry
     * branch casts both back to Function0.
     */
    public PageContentLambda(boolean firstFlag, boolean secondFlag, Function0 firstAction, Function0 secondAction, int changed) {
        this.mode = 1;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.subject = firstAction;
        this.payload = secondAction;
    }

    /**
     * Fixes mode 0 for the dropdown supporting text; the ValidationState goes into subject and the
     * String into payload.
     */
    public PageContentLambda(boolean firstFlag, ValidationState validationState, boolean secondFlag, String text, int changed) {
        this.mode = 0;
        this.firstFlag = firstFlag;
        this.subject = validationState;
        this.secondFlag = secondFlag;
        this.payload = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int $exactArgument;
        Function1 callback;
        Composer composer;
        ((Integer) changedArg).getClass();
        switch (this.mode) {
            case 0:
                composer = (Composer) composerArg;
                $exactArgument = RecomposeScopeImplKt.updateChangedFlags(1);
                DropDownInputFieldKt.DropDownSupportingText(this.firstFlag, (ValidationState) this.subject, this.secondFlag, (String) this.payload, composer, $exactArgument);
                break;
            case 1:
                composer = (Composer) composerArg;
                // The retry branch passes constant 385 instead of 1; neither value comes from a
                // stored mask.
                $exactArgument = RecomposeScopeImplKt.updateChangedFlags(385);
                Function0 firstAction = (Function0) this.subject;
                Function0 secondAction = (Function0) this.payload;
                boolean flag = this.firstFlag;
                // firstFlag and secondFlag reach RetryScreen in that order, ahead of the two
                // actions in constructor order.
                RetryScreenKt.RetryScreen(flag, this.secondFlag, firstAction, secondAction, composer, $exactArgument);
                break;
            case 2:
                composer = (Composer) composerArg;
                $exactArgument = RecomposeScopeImplKt.updateChangedFlags(1);
                LayerPageKt.LayerItem((Layer) this.subject, this.firstFlag, this.secondFlag, (Function1) this.payload, composer, $exactArgument);
                break;
            default:
                composer = (Composer) composerArg;
                $exactArgument = RecomposeScopeImplKt.updateChangedFlags(1);
                callback = (Function1) this.payload;
                OverlayPageKt.OverlayItem((Overlay) this.subject, this.firstFlag, this.secondFlag, callback, composer, $exactArgument);
                break;
        }
        return Unit.INSTANCE;
    }
}
