/*
 * Turns a character offset from a click on text into one of two callbacks. A URL annotation found
 * at that offset wins, and its URL string goes to linkClickHandler. Only when there is no link and
 * disabled is false does disabledClickHandler run, receiving the inverse of the checked value
 * captured at construction.
 */
package com.cylara.identity.ui.components;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.UrlAnnotation;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Handles a click at a text offset: opens the URL annotated there, otherwise toggles the checked state
 * unless disabled.
 */
public final class AnnotatedClickHandler implements Function1 {
    public final AnnotatedString annotatedString;
    public final Function1 linkClickHandler;
    public final boolean disabled;
    public final Function1 disabledClickHandler;
    public final boolean checked;

    public AnnotatedClickHandler(AnnotatedString annotatedString, Function1 linkClickHandler, boolean disabled,
            Function1 disabledClickHandler, boolean checked) {
        this.annotatedString = annotatedString;
        this.linkClickHandler = linkClickHandler;
        this.disabled = disabled;
        this.disabledClickHandler = disabledClickHandler;
        this.checked = checked;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int offset = ((Integer) obj).intValue();
        // Querying the collapsed range from offset to offset finds annotations at that character;
        // if several overlap, only the first in the list is used.
        AnnotatedString.Range range =
                (AnnotatedString.Range) CollectionsKt.firstOrNull(this.annotatedString.getUrlAnnotations(offset, offset));
        // A link hit never touches the checked callback, even when disabled is false.
        if (range != null) {
            this.linkClickHandler.invoke(((UrlAnnotation) range.getItem()).getUrl());
        } else if (!this.disabled) {
            // With checked captured as true, a click at an offset with no link sends false;
            // because the field is final, a changed checked value needs a new handler.
            this.disabledClickHandler.invoke(Boolean.valueOf(!this.checked));
        }
        return Unit.INSTANCE;
    }
}
