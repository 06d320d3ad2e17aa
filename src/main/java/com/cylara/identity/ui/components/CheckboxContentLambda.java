/*
 * Keeps all arguments of a labeled identity checkbox call so that invoke can compose that checkbox
 * again with a given Composer. The stored arguments include an annotated label and separate
 * callbacks for check changes and link clicks. invoke reads its second argument as an Integer,
 * rebuilds both change masks and forwards every field in constructor order, inserting the Composer
 * before the masks.
 */
package com.cylara.identity.ui.components;

import androidx.compose.material3.CheckboxColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final, so showing a different checked state or label means building a new
 * instance.
 */
public final class CheckboxContentLambda implements Function2 {
    public final boolean checked;
    public final AnnotatedString label;
    public final Function1 onCheckedChange;
    public final Function1 onLinkClick;
    public final boolean enabled;
    public final CheckboxColors colors;
    public final int textAlign;
    public final boolean softWrap;
    public final int maxLines;
    public final TextStyle textStyle;
    public final boolean error;
    public final String contentDescription;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public CheckboxContentLambda(boolean checked, AnnotatedString label, Function1 onCheckedChange,
            Function1 onLinkClick, boolean enabled, CheckboxColors colors, int textAlign, boolean softWrap,
            int maxLines, TextStyle textStyle, boolean error, String contentDescription, Modifier modifier,
            int changed, int changed1, int defaults) {
        this.checked = checked;
        this.label = label;
        this.onCheckedChange = onCheckedChange;
        this.onLinkClick = onLinkClick;
        this.enabled = enabled;
        this.colors = colors;
        this.textAlign = textAlign;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.textStyle = textStyle;
        this.error = error;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first mask gets its lowest bit set: a stored 0 is passed in as 1, while
        // changed1 is updated as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // defaults goes last and is not run through updateChangedFlags.
        IdentityCheckboxKt.IdentityCheckboxLabeled(this.checked, this.label, this.onCheckedChange, this.onLinkClick,
                this.enabled, this.colors, this.textAlign, this.softWrap, this.maxLines, this.textStyle, this.error,
                this.contentDescription, this.modifier, composer, changed, changed1, this.defaults);
        return Unit.INSTANCE;
    }
}
