/*
 * Supplies lazily built values from a source object whose type depends on the variant: 0 expects a
 * LoginViewModel, 1 a RemoteConfigDataSource, and any other a ManageProfileViewModel. A source of
 * another type fails with ClassCastException when invoke casts it. Variant 0 builds the combined
 * StateFlow for the submit button, 1 asks whether the native password reset screen is enabled, and
 * the rest list visible profile fields.
 */
package com.cylara.identity.viewmodels;

import androidx.lifecycle.ViewModelKt;

import com.cylara.identity.configuration.RemoteConfigDataSource;
import com.cylara.identity.model.DataInputFieldConfiguration;
import com.cylara.identity.model.FirstPartyDataInputField;
import com.cylara.identity.viewmodels.base.BaseAuthenticationViewModel;
import com.cylara.identity.viewmodels.views.DefaultEmailInputViewModel$special$$inlined$map$1;
import com.cylara.identity.viewmodels.views.DefaultPasswordInputViewModel$special$$inlined$map$1;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class ViewModelFlowProvider implements Function0 {
    public final Object source;
    public final int variant;

    public ViewModelFlowProvider(Object obj, int i) {
        this.variant = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.source;
        switch (this.variant) {
            case 0: {
                BaseAuthenticationViewModel authenticationViewModel = (LoginViewModel) obj;
                DefaultEmailInputViewModel$special$$inlined$map$1 emailFlow = authenticationViewModel.emailInput.flow;
                DefaultPasswordInputViewModel$special$$inlined$map$1 passwordFlow = authenticationViewModel.passwordInput.flow;
                // Email and password flows are combined first, and that result is then combined
                // with the opt-ins UI state, so the button state waits for all three to emit;
                // until then the StateFlow holds false.
                FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 credentialsFlow = new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(emailFlow, passwordFlow, LoginViewModel$isSubmitButtonEnabled$2$1.a);
                StateFlow uiState = authenticationViewModel.optIns.getUiState();
                return FlowKt.stateIn(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(credentialsFlow, uiState, LoginViewModel$isSubmitButtonEnabled$2$2.a), ViewModelKt.getViewModelScope(authenticationViewModel), SharingStarted.Companion.b, Boolean.FALSE);
            }
            case 1:
                return ((RemoteConfigDataSource) obj).isNativePasswordResetScreenEnabled();
            default:
                DataInputFieldConfiguration[] firstPartyDataInputFields = ((ManageProfileViewModel) obj).remoteConfigDataSource.getFirstPartyDataInputFields();
                Collection visibleFields = new ArrayList();
                for (DataInputFieldConfiguration configuration : firstPartyDataInputFields) {
                    // A config is kept only when it is visible and not UNKNOWN; for example, a
                    // visible UNKNOWN entry and a hidden FIRST_NAME entry both drop out, and the
                    // remaining ones keep the order of the remote array.
                    if (configuration.visible && configuration.field != FirstPartyDataInputField.UNKNOWN) {
                        visibleFields.add(configuration);
                    }
                }
                return visibleFields;
        }
    }
}
