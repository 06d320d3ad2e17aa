/*
 * Packs the arguments of an EmailInputField call so Compose can run the call again with a fresh
 * Composer. These are the email view model, placeholder and error flags, label, done, next and
 * text callbacks, and the modifier. The view model is held under the wider
 * SimpleEventDispatcherViewModel type and cast back to EmailInputViewModel in invoke. The stored
 * changed mask gets bit 0 set and is rebuilt, while the default mask is forwarded unchanged.
 */
package com.cylara.identity.ui.components.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel;
import com.cylara.identity.viewmodels.views.EmailInputViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmailInputFieldContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final String $label;
    public final boolean $markError;
    public final Modifier $modifier;
    public final Function0 $onDone;
    public final Function0 $onNext;
    public final Function1 $onTextChange;
    public final boolean $showPlaceholder;
    /**
     * Typed as the base view model; the cast back in invoke yields the same object the constructor
     * received.
     */
    public final SimpleEventDispatcherViewModel $viewModel;

    public EmailInputFieldContent(EmailInputViewModel viewModel, boolean showPlaceholder, boolean markError, String label, Function0 onDone, Function0 onNext, Function1 onTextChange, Modifier modifier, int changed, int defaults) {
        // The cast is checked at construction, so a view model that is not a
        // SimpleEventDispatcherViewModel fails here rather than at recomposition.
        this.$viewModel = (SimpleEventDispatcherViewModel) viewModel;
        this.$showPlaceholder = showPlaceholder;
        this.$markError = markError;
        this.$label = label;
        this.$onDone = onDone;
        this.$onNext = onNext;
        this.$onTextChange = onTextChange;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        Composer $composer2 = (Composer) $composer;
        ((Integer) $changed).getClass();
        // A stored 2 becomes 3 after ORing 1; updateChangedFlags then reworks it for the rerun.
        int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        boolean showPlaceholder = this.$showPlaceholder;
        String label = this.$label;
        Function0 onDone = this.$onDone;
        Function1 onTextChange = this.$onTextChange;
        SimpleEventDispatcherViewModel viewModel = this.$viewModel;
        Modifier modifier = this.$modifier;
        boolean markError = this.$markError;
        Function0 onNext = this.$onNext;
        EmailInputFieldKt.EmailInputField((EmailInputViewModel) viewModel, showPlaceholder, markError, label, onDone, onNext, onTextChange, modifier, $composer2, $changed2, this.$$default);
        return Unit.INSTANCE;
    }
}
