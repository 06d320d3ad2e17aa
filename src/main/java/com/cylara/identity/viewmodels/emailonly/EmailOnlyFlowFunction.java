/*
 * Builds values for two view models and one config source, with the id deciding both what the
 * target is and what is returned. The target is cast inside each branch, so an id paired with the
 * wrong object type fails with a ClassCastException when invoked.
 */
package com.cylara.identity.viewmodels.emailonly;

import androidx.lifecycle.ViewModelKt;

import com.cylara.identity.configuration.RemoteConfigDataSource;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharingStarted;

public final class EmailOnlyFlowFunction implements Function0 {
    public final int id;
    /**
     * Held as Object so one class serves all three owners; its runtime type must match the id.
     */
    public final Object target;

    public EmailOnlyFlowFunction(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        Object obj = this.target;
        switch (i) {
            case 0:
                CreateProfileEmailOnlyViewModel createProfileEmailOnlyViewModel = (CreateProfileEmailOnlyViewModel) obj;
                // Valid data input and a valid email are combined, then combined with the opt-ins
                // UI state; the result is false until every source has emitted.
                return FlowKt.stateIn(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(createProfileEmailOnlyViewModel.isDataInputValid, createProfileEmailOnlyViewModel.emailInput.isEmailValid, CreateProfileEmailOnlyViewModel$isSubmitButtonEnabled$2$1.INSTANCE), createProfileEmailOnlyViewModel.optInsImpl.getUiState(), CreateProfileEmailOnlyViewModel$isSubmitButtonEnabled$2$2.INSTANCE), ViewModelKt.getViewModelScope(createProfileEmailOnlyViewModel), SharingStarted.Companion.b, Boolean.FALSE);
            case 1:
                OneTimeCodeAuthViewModel oneTimeCodeAuthViewModel = (OneTimeCodeAuthViewModel) obj;
                // Single combine of code validity with the opt-ins UI state, held in the
                // one-time-code view model's scope.
                return FlowKt.stateIn(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(oneTimeCodeAuthViewModel.isCodeValid, oneTimeCodeAuthViewModel.optInsImpl.getUiState(), OneTimeCodeAuthViewModel$isButtonEnabled$2$1.INSTANCE), ViewModelKt.getViewModelScope(oneTimeCodeAuthViewModel), SharingStarted.Companion.b, Boolean.FALSE);
            default:
                // Any id other than 0 or 1 treats the target as the remote config and returns its
                // single-lane setting.
                return ((RemoteConfigDataSource) obj).isSingleLaneEnabled();
        }
    }
}
