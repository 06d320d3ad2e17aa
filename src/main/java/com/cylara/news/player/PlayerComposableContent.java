/*
 * Restartable body for four unrelated composables, selected by kind, which each constructor fixes
 * to a value from 0 to 3. The shared fields are reused with a different meaning per kind, so each
 * invoke branch casts them back to the types its constructor stored. Each branch rebuilds the
 * changed flags, calls its composable with the supplied composer and returns Unit.
 */
package com.cylara.news.player;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.model.GallerySlideUiModel;
import com.cylara.news.network.model.Gallery;
import com.cylara.news.ui.compose.GalleryViewKt;
import com.cylara.news.ui.forecast.WeatherAlertsViewKtKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlayerComposableContent implements Function2 {
    /**
     * Selects the invoke branch: 0, 1 and 2 match their own cases, and 3 falls into the default
     * branch.
     */
    public final int kind;
    public final Object scope;
    public final int isAutoplay;
    public final Object vastTag;
    public final Object onEvent;
    public final int eventJson;

    /**
     * Kind 0: the String goes into onEvent and the Function2 into vastTag, and n2 is kept in
     * eventJson as the caller's changed flags.
     */
    public PlayerComposableContent(Modifier modifier, int n, String string, Function2 function2, int n2) {
        this.kind       = 0;
        this.scope      = modifier;
        this.isAutoplay = n;
        this.onEvent    = string;
        this.vastTag    = function2;
        this.eventJson  = n2;
    }

    /**
     * Kind 1: the slide model sits in scope, the Gallery in onEvent, and i2 in eventJson as
     * changed flags.
     */
    public PlayerComposableContent(GallerySlideUiModel gallerySlideUiModel, int i, Function2 function2, Gallery gallery, int i2) {
        this.kind       = 1;
        this.scope      = gallerySlideUiModel;
        this.isAutoplay = i;
        this.vastTag    = function2;
        this.onEvent    = gallery;
        this.eventJson  = i2;
    }

    /**
     * Kind 2: n and n2 are both plain arguments to the row, kept in isAutoplay and eventJson; the
     * arrangement sits in vastTag.
     */
    public PlayerComposableContent(Modifier modifier, Arrangement.Horizontal horizontal, int n, int n2, String string, int n3) {
        this.kind       = 2;
        this.scope      = modifier;
        this.isAutoplay = n;
        this.vastTag    = horizontal;
        this.onEvent    = string;
        this.eventJson  = n2;
    }

    /**
     * Kind 3: n is the changed flags, stored in isAutoplay, while n2 is passed through as the
     * final argument; the two strings keep their order in onEvent and vastTag.
     */
    public PlayerComposableContent(String string, String string2, Modifier modifier, int n, int n2) {
        this.kind       = 3;
        this.onEvent    = string;
        this.isAutoplay = n;
        this.vastTag    = string2;
        this.scope      = modifier;
        this.eventJson  = n2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags are ORed with 1 before updating, so 6, for example, becomes 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.eventJson | 1);
                String str = (String) this.onEvent;
                Function2 function2 = (Function2) this.vastTag;
                VerticalAdScreenKt.AndroidAdView((Modifier) this.scope, this.isAutoplay, str, function2, composer, updateChangedFlags);
                return Unit.INSTANCE;

            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.eventJson | 1);
                GalleryViewKt.GallerySlideCard((GallerySlideUiModel) this.scope, this.isAutoplay, (Function2) this.vastTag, (Gallery) this.onEvent, composer2, updateChangedFlags2);
                return Unit.INSTANCE;

            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Unlike the other branches, this one ignores the stored flags and always starts
                // from 1.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(1);
                int i = this.eventJson;
                String str2 = (String) this.onEvent;
                WeatherAlertsViewKtKt.AlertCountRow((Modifier) this.scope, (Arrangement.Horizontal) this.vastTag, this.isAutoplay, i, str2, composer3, updateChangedFlags3);
                return Unit.INSTANCE;

            default:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here isAutoplay holds the flags, so 4 becomes 4 | 1 = 5, and eventJson is the
                // trailing argument.
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.isAutoplay | 1);
                Modifier modifier2 = (Modifier) this.scope;
                int i2 = this.eventJson;
                CurrentConditionsKt.LabeledValue((String) this.onEvent, (String) this.vastTag, modifier2, composer4, updateChangedFlags4, i2);
                return Unit.INSTANCE;
        }
    }
}
