/*
 * Supplies two values for the first-party create-profile view model by id: id 0 builds the
 * submit-enabled StateFlow, and any other id marks the entered email as already existing. The flow
 * is held in the view model's own viewModelScope, so unlike the opt-ins flows it needs no separate
 * attach step.
 */
package com.cylara.identity.viewmodels.createprofile;

import androidx.lifecycle.ViewModelKt;

import com.cylara.identity.validator.EmailValidationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharingStarted;

public final class CreateProfileSubmitFunction implements Function0 {
    public final CreateProfileFirstPartyViewModel viewModel;
    public final int id;

    public CreateProfileSubmitFunction(CreateProfileFirstPartyViewModel createProfileFirstPartyViewModel, int i) {
        this.id = i;
        this.viewModel = createProfileFirstPartyViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        CreateProfileFirstPartyViewModel createProfileFirstPartyViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Nested combines fold four sources in order: data-input validity with email
                // validity, that result with password validity, then with the opt-ins UI state;
                // the button reads false until all four have emitted.
                return FlowKt.stateIn(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(createProfileFirstPartyViewModel.isDataInputValid, createProfileFirstPartyViewModel.emailInput.isEmailValid, CreateProfileFirstPartyViewModel$isSubmitButtonEnabled$2$1.INSTANCE), createProfileFirstPartyViewModel.passwordInput.isPasswordValid, CreateProfileFirstPartyViewModel$isSubmitButtonEnabled$2$2.INSTANCE), createProfileFirstPartyViewModel.optInsImpl.getUiState(), CreateProfileFirstPartyViewModel$isSubmitButtonEnabled$2$3.INSTANCE), ViewModelKt.getViewModelScope(createProfileFirstPartyViewModel), SharingStarted.Companion.b, Boolean.FALSE);
            default:
                // Overwrites whatever validation state the email input held; Unit is returned
                // because only the side effect matters.
                createProfileFirstPartyViewModel.emailInput.validationState.setValue(EmailValidationState.EmailExists.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
