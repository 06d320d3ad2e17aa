/*
 * Reruns one of two text field composables with the same set of captured options. Mode 0 calls
 * TextDataInputField with a plain String value. Mode 1 calls TextFieldValueInputField with a
 * TextFieldValue, which carries selection as well as text. Each constructor sets the mode and
 * stores the value in the shared Object field, and invoke casts it back to the type its mode
 * expects. Both branches rebuild two changed masks, only the first with bit 0 set, and pass the
 * default mask through along with a trailing-icon modifier next to the main one.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.text.input.VisualTransformation;

import com.cylara.identity.validator.ValidationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextDataInputFieldContent implements Function2 {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final boolean $enabled;
    public final KeyboardActions $keyboardActions;
    public final KeyboardOptions $keyboardOptions;
    public final Modifier $modifier;
    /**
     * Second Modifier, forwarded right after $modifier; both share the Modifier type, so swapping
     * them would still compile.
     */
    public final Modifier $trailingIconModifier;
    public final VisualTransformation $visualTransformation;
    public final boolean $editable;
    // 0 renders the String-based field, 1 the TextFieldValue-based field
    public final int mode;
    public final ValidationState $validationState;
    /**
     * Holds a String in mode 0 and a TextFieldValue in mode 1; each constructor writes the type
     * its mode reads.
     */
    public final Object $value;
    /**
     * One callback field serves both modes and is forwarded as given.
     */
    public final Function1 $onValueChange;
    public final String $errorMessage;
    public final boolean $isMandatory;
    public final String $placeHolder;
    public final String $title;

    /**
     * String constructor, fixing mode 0: it takes title and placeholder first and the text value
     * sixth, before the parameters shared with the other constructor.
     */
    public TextDataInputFieldContent(String title, String placeHolder, Function1 onValueChange, boolean enabled, String errorMessage, String text, ValidationState validationState, boolean isMandatory, boolean editable, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Modifier modifier, Modifier trailingIconModifier, int changed, int changed1, int defaults) {
        this.mode = 0;
        this.$title = title;
        this.$placeHolder = placeHolder;
        this.$onValueChange = onValueChange;
        this.$enabled = enabled;
        this.$errorMessage = errorMessage;
        this.$value = text;
        this.$validationState = validationState;
        this.$isMandatory = isMandatory;
        this.$editable = editable;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$modifier = modifier;
        this.$trailingIconModifier = trailingIconModifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    /**
     * TextFieldValue constructor, fixing mode 1: it takes the value first, then the callback,
     * enabled, title, placeholder and error message. From validationState onward its parameters
     * match the String constructor.
     */
    public TextDataInputFieldContent(TextFieldValue textValue, Function1 onValueChange, boolean enabled, String title, String placeHolder, String errorMessage, ValidationState validationState, boolean isMandatory, boolean editable, VisualTransformation visualTransformation, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, Modifier modifier, Modifier trailingIconModifier, int changed, int changed1, int defaults) {
        this.mode = 1;
        this.$value = textValue;
        this.$onValueChange = onValueChange;
        this.$enabled = enabled;
        this.$title = title;
        this.$placeHolder = placeHolder;
        this.$errorMessage = errorMessage;
        this.$validationState = validationState;
        this.$isMandatory = isMandatory;
        this.$editable = editable;
        this.$visualTransformation = visualTransformation;
        this.$keyboardOptions = keyboardOptions;
        this.$keyboardActions = keyboardActions;
        this.$modifier = modifier;
        this.$trailingIconModifier = trailingIconModifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // These five locals are declared before the switch, and both branches assign all of them
        // before their call.
        int $changed2;
        int $changed1;
        Modifier $modifier;
        Modifier trailingModifier;
        int i;
        int mode = this.mode;
        Composer $composer2 = (Composer) $composer;
        // Case 0 is the String field; default covers mode 1, the other value the constructors set.
        switch (mode) {
            case 0:
                ((Integer) $changed).getClass();
                // Bit 0 is forced on the first mask, e.g. 0 becomes 1; the second mask on the next
                // line is not ORed.
                $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                String title = this.$title;
                String placeHolder = this.$placeHolder;
                Function1 onValueChange = this.$onValueChange;
                boolean enabled = this.$enabled;
                String errorMessage = this.$errorMessage;
                // The cast cannot fail for objects built by the mode-0 constructor, because the
                // final field was given a String there.
                String text = (String) this.$value;
                ValidationState validationState = this.$validationState;
                boolean isMandatory = this.$isMandatory;
                boolean editable = this.$editable;
                VisualTransformation visualTransformation = this.$visualTransformation;
                KeyboardOptions keyboardOptions = this.$keyboardOptions;
                KeyboardActions keyboardActions = this.$keyboardActions;
                Modifier $modifier2 = this.$modifier;
                trailingModifier = this.$trailingIconModifier;
                i = this.$$default;
                $modifier = $modifier2;
                // Fourteen values go out in the String constructor's order, followed by the
                // Composer and the three masks.
                TextDataInputFieldKt.TextDataInputField(title, placeHolder, onValueChange, enabled, errorMessage, text, validationState, isMandatory, editable, visualTransformation, keyboardOptions, keyboardActions, $modifier, trailingModifier, $composer2, $changed2, $changed1, i);
                break;
            default:
                ((Integer) $changed).getClass();
                $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                // The whole TextFieldValue stored by the mode-1 constructor is reused, selection
                // included, not just its text.
                TextFieldValue text2 = (TextFieldValue) this.$value;
                Function1 onValueChange2 = this.$onValueChange;
                boolean enabled2 = this.$enabled;
                String title2 = this.$title;
                String placeHolder2 = this.$placeHolder;
                String errorMessage2 = this.$errorMessage;
                ValidationState validationState2 = this.$validationState;
                boolean isMandatory2 = this.$isMandatory;
                boolean editable2 = this.$editable;
                VisualTransformation visualTransformation2 = this.$visualTransformation;
                KeyboardOptions keyboardOptions2 = this.$keyboardOptions;
                KeyboardActions keyboardActions2 = this.$keyboardActions;
                Modifier $modifier3 = this.$modifier;
                trailingModifier = this.$trailingIconModifier;
                i = this.$$default;
                $modifier = $modifier3;
                // Arguments follow the mode-1 constructor's order and end with the Composer and
                // the three masks.
                TextDataInputFieldKt.TextFieldValueInputField(text2, onValueChange2, enabled2, title2, placeHolder2, errorMessage2, validationState2, isMandatory2, editable2, visualTransformation2, keyboardOptions2, keyboardActions2, $modifier, trailingModifier, $composer2, $changed2, $changed1, i);
                break;
        }
        return Unit.INSTANCE;
    }
}
