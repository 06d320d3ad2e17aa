/*
 * Supplies the lazily built values of the add-shipping-address view model: each instance is bound
 * to one view model and a variant, and invoke builds that variant's value from the view model's
 * fields. Variants 0 and 1 fold the per-field flows into a single flow through nested pairwise
 * combines. Variant 2 turns a validator flow into a StateFlow in the view model scope, 3 fetches
 * the profile, and 4 maps remote field configs to their required flags. Any other variant decides
 * whether a required field is present. Invoke keeps no state, so each call on a flow variant
 * builds a new flow.
 */
package com.cylara.identity.viewmodels;

import androidx.lifecycle.ViewModelKt;

import com.cylara.identity.ext._flowKt;
import com.cylara.identity.model.DataInputFieldConfiguration;
import com.cylara.identity.model.FirstPartyDataInputField;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharingStarted;

public final class AddShippingAddressFlowProvider implements Function0 {
    public final AddShippingAddressViewModel viewModel;
    public final int variant;

    public AddShippingAddressFlowProvider(AddShippingAddressViewModel addShippingAddressViewModel, int i) {
        this.variant = i;
        this.viewModel = addShippingAddressViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AddShippingAddressViewModel addShippingAddressViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                return new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(addShippingAddressViewModel.firstNameMapped, addShippingAddressViewModel.lastNameMapped, AddShippingAddressViewModel$anyFieldChanged$2$1.a), addShippingAddressViewModel.zipCodeMapped, AddShippingAddressViewModel$anyFieldChanged$2$2.a), addShippingAddressViewModel.addressLine1Mapped, AddShippingAddressViewModel$anyFieldChanged$2$3.a), addShippingAddressViewModel.addressLine2Mapped, AddShippingAddressViewModel$anyFieldChanged$2$4.a), addShippingAddressViewModel.cityMapped, AddShippingAddressViewModel$anyFieldChanged$2$5.a), addShippingAddressViewModel.phoneMapped, AddShippingAddressViewModel$anyFieldChanged$2$6.a), addShippingAddressViewModel.stateCodeMapped, AddShippingAddressViewModel$anyFieldChanged$2$7.a);
            case 1:
                // Same nesting over each field's validation passed through isValidForSubmission,
                // in the order first name, last name, zip, state, address lines, city and phone,
                // with the opt-ins UI state joined last.
                return new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(_flowKt.isValidForSubmission(addShippingAddressViewModel.firstNameValidation), _flowKt.isValidForSubmission(addShippingAddressViewModel.lastNameValidation), AddShippingAddressViewModel$inputsValidForSubmit$2$1.a), _flowKt.isValidForSubmission(addShippingAddressViewModel.zipCodeValidation), AddShippingAddressViewModel$inputsValidForSubmit$2$2.a), _flowKt.isValidForSubmission(addShippingAddressViewModel.stateCodeValidation), AddShippingAddressViewModel$inputsValidForSubmit$2$3.a), _flowKt.isValidForSubmission(addShippingAddressViewModel.addressLine1Validation), AddShippingAddressViewModel$inputsValidForSubmit$2$4.a), _flowKt.isValidForSubmission(addShippingAddressViewModel.addressLine2Validation), AddShippingAddressViewModel$inputsValidForSubmit$2$5.a), _flowKt.isValidForSubmission(addShippingAddressViewModel.cityValidation), AddShippingAddressViewModel$inputsValidForSubmit$2$6.a), _flowKt.isValidForSubmission(addShippingAddressViewModel.phoneValidation), AddShippingAddressViewModel$inputsValidForSubmit$2$7.a), addShippingAddressViewModel.optInsDelegate.getUiState(), AddShippingAddressViewModel$inputsValidForSubmit$2$8.a);
            case 2: {
                // formLazy is read at invoke time, so the branch taken stays fixed for the
                // returned StateFlow.
                boolean booleanValue = ((Boolean) addShippingAddressViewModel.formLazy.getValue()).booleanValue();
                Lazy validator = addShippingAddressViewModel.validatorLazy1;
                // When formLazy is true, validatorLazy1 alone decides validity; otherwise it is
                // combined with validatorLazy0.
                Flow flow = booleanValue ? (Flow) validator.getValue() : new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1((Flow) validator.getValue(), (Flow) addShippingAddressViewModel.validatorLazy0.getValue(), AddShippingAddressViewModel$isValidForSubmit$2$state$1.a);
                // The StateFlow reads false until the upstream emits, and it is tied to
                // viewModelScope, so sharing ends when the view model is cleared.
                return FlowKt.stateIn(flow, ViewModelKt.getViewModelScope(addShippingAddressViewModel), SharingStarted.Companion.b, Boolean.FALSE);
            }
            case 3:
                return addShippingAddressViewModel.authCoordinator.repository.getProfile();
            case 4: {
                DataInputFieldConfiguration[] firstPartyDataInputFields = addShippingAddressViewModel.remoteConfig.getFirstPartyDataInputFields();
                int capacity = MapsKt.mapCapacity(firstPartyDataInputFields.length);
                // mapCapacity sizes the map for the field count, floored at 16; for 3
                // configurations it yields 5, so 16 is used.
                Map linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (DataInputFieldConfiguration dataInputFieldConfiguration : firstPartyDataInputFields) {
                    // A field listed twice keeps the required flag of its last entry but its first
                    // insertion position in the LinkedHashMap.
                    linkedHashMap.put(dataInputFieldConfiguration.field, dataInputFieldConfiguration.required);
                }
                return linkedHashMap;
            }
            default: {
                boolean hasRequiredField;
                // An enabled dataInputHelper makes the result true without checking any field.
                if (!addShippingAddressViewModel.dataInputHelper.isEnabled()) {
                    // True when any of the listed first-party fields is required
                    Iterable fields = (Iterable) CollectionsKt.P(new FirstPartyDataInputField[]{FirstPartyDataInputField.FIRST_NAME, FirstPartyDataInputField.LAST_NAME, FirstPartyDataInputField.ZIPCODE, FirstPartyDataInputField.STATE, FirstPartyDataInputField.TELEPHONE_NUMBER});
                    hasRequiredField = false;
                    // The list has five entries, so the empty guard never short-circuits here; the
                    // loop stops at the first required field.
                    if (!(fields instanceof Collection) || !((Collection) fields).isEmpty()) {
                        Iterator iterator = fields.iterator();
                        while (iterator.hasNext()) {
                            if (addShippingAddressViewModel.isFieldRequired((FirstPartyDataInputField) iterator.next())) {
                                hasRequiredField = true;
                                break;
                            }
                        }
                    }
                } else {
                    hasRequiredField = true;
                }
                return hasRequiredField;
            }
        }
    }
}
