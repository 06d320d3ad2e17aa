/*
 * Supplies lazily built values for the data-input view model. Variant 0 folds the field and
 * validation flows into one change flow, and any other variant reports whether the input field
 * list holds at least one known field.
 */
package com.cylara.identity.viewmodels;

import com.cylara.identity.model.FirstPartyDataInputField;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.StateFlow;

public final class DataInputFlowProvider implements Function0 {
    public final DataInputViewModel viewModel;
    public final int variant;

    public DataInputFlowProvider(DataInputViewModel dataInputViewModel, int i) {
        this.variant = i;
        this.viewModel = dataInputViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DataInputViewModel dataInputViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                // Nine nested combines join ten flows innermost-first. First-name value and
                // validation come first, then last name, zip code and phone, each as value then
                // validation, then state code, and last the helper's anyChanged StateFlow, read
                // from its lazy holder when invoke runs. The result emits only after all ten have
                // emitted.
                return new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(dataInputViewModel.firstNameFlow, dataInputViewModel.firstNameValidation, DataInputViewModel$anyFieldChanged$2$1.a), dataInputViewModel.lastNameFlow, DataInputViewModel$anyFieldChanged$2$2.a), dataInputViewModel.lastNameValidation, DataInputViewModel$anyFieldChanged$2$3.a), dataInputViewModel.zipCodeFlow, DataInputViewModel$anyFieldChanged$2$4.a), dataInputViewModel.zipCodeValidation, DataInputViewModel$anyFieldChanged$2$5.a), dataInputViewModel.phoneFlow, DataInputViewModel$anyFieldChanged$2$6.a), dataInputViewModel.phoneValidation, DataInputViewModel$anyFieldChanged$2$7.a), dataInputViewModel.stateCodeFlow, DataInputViewModel$anyFieldChanged$2$8.a), (StateFlow) dataInputViewModel.dataInputHelper.anyChanged.getValue(), DataInputViewModel$anyFieldChanged$2$9.a);
            default:
                Iterable ids = (Iterable) dataInputViewModel.fieldSource.getInputFields();
                Collection knownFields = new ArrayList();
                for (Object field : ids) {
                    // UNKNOWN entries are dropped; for example, [UNKNOWN, ZIPCODE] keeps one field
                    // and yields true, while [UNKNOWN] or an empty list yields false.
                    if ((FirstPartyDataInputField) field != FirstPartyDataInputField.UNKNOWN) {
                        knownFields.add(field);
                    }
                }
                return Boolean.valueOf(!knownFields.isEmpty());
        }
    }
}
