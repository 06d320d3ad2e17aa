/*
 * Produces one of several values for the opt-ins view model, with the id choosing which. Ids 0, 1
 * and 3 turn the view model's event and change flows into StateFlows held in its coroutineScope,
 * so they throw until that scope is attached. Id 2 makes a DataInputHelper from the page name, the
 * current profile and the remote config. Any other id decides whether the telephone-number opt-in
 * applies, reading the view model's dataInputHelper.
 */
package com.cylara.identity.viewmodels.base;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;

import com.cylara.identity.model.DataInputFieldConfiguration;
import com.cylara.identity.model.DataInputHelper;
import com.cylara.identity.model.FirstPartyDataInputField;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest;

public final class OptInsFlowFunction implements Function0 {
    /**
     * Selects the branch of invoke; every id above 3 falls to the telephone-number check.
     */
    public final int id;
    /**
     * View model whose flows, scope and config every branch reads at call time, so each call sees
     * its current state.
     */
    public final OptInsViewModelImpl viewModel;

    public OptInsFlowFunction(OptInsViewModelImpl optInsViewModelImpl, int i) {
        this.id = i;
        this.viewModel = optInsViewModelImpl;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.id;
        OptInsViewModelImpl optInsViewModelImpl = this.viewModel;
        switch (i) {
            case 0:
                // Rebuilds opt-in state from the external events flow through FlowKt.x with the
                // optInsState lambda; nothing is collected until stateIn below.
                ChannelFlowTransformLatest optInsFlow = FlowKt.x(new OptInsViewModelImpl$optInsState$2$1(optInsViewModelImpl, null), optInsViewModelImpl.externalEventsFlow);
                CloseableCoroutineScope coroutineScope = optInsViewModelImpl.coroutineScope;
                // stateIn needs a scope to collect in, so a null scope is rejected with a message
                // naming onAttachOptIns as the call that must come first.
                if (coroutineScope == null) {
                    throw new IllegalArgumentException("CoroutineScope is not attached. Make sure you called 'onAttachOptIns' first");
                }
                // Until the first emission, readers see a UIState holding two empty lists.
                return FlowKt.stateIn(optInsFlow, coroutineScope, SharingStarted.Companion.a, new OptInsViewModel.UIState(EmptyList.INSTANCE, EmptyList.INSTANCE));
            case 1:
                StateFlow linksState = optInsViewModelImpl.getLinksState();
                // Combines the links state with the opt-in changes into the ready-for-submission
                // flag.
                FlowKt__ZipKt$combine$$inlined$unsafeFlow$1 readyFlow = new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(linksState, optInsViewModelImpl.optInChangesFlow, new OptInsViewModelImpl$areOptInsReadyForSubmission$2$1(3, null));
                CloseableCoroutineScope coroutineScope2 = optInsViewModelImpl.coroutineScope;
                if (coroutineScope2 == null) {
                    throw new IllegalArgumentException("CoroutineScope is not attached. Make sure you called 'onAttachOptIns' first");
                }
                // Starts as false, so submission reads as not ready until both sources have
                // emitted.
                return FlowKt.stateIn(readyFlow, coroutineScope2, SharingStarted.Companion.a, Boolean.FALSE);
            case 2:
                // The profile is fetched once, when this branch runs.
                return new DataInputHelper(optInsViewModelImpl.pageName, optInsViewModelImpl.authCoordinator.profileProvider.getProfile(), optInsViewModelImpl.remoteConfig);
            case 3:
                // Maps each opt-in change to whether any opt-in has changed, read through a
                // StateFlow below.
                OptInsViewModelImpl$anyOptInHasChanged_delegate$lambda$5$$inlined$map$1 optInChangedFlow = new OptInsViewModelImpl$anyOptInHasChanged_delegate$lambda$5$$inlined$map$1(optInsViewModelImpl.optInChangesFlow);
                CloseableCoroutineScope coroutineScope3 = optInsViewModelImpl.coroutineScope;
                if (coroutineScope3 == null) {
                    throw new IllegalArgumentException("CoroutineScope is not attached. Make sure you called 'onAttachOptIns' first");
                }
                return FlowKt.stateIn(optInChangedFlow, coroutineScope3, SharingStarted.Companion.a, Boolean.FALSE);
            default:
                // Read before the page check, so the helper is obtained even for the
                // shipping-address page, whose answer does not use it.
                DataInputHelper dataInputHelper = (DataInputHelper) optInsViewModelImpl.dataInputHelper.getValue();
                switch (optInsViewModelImpl.pageName) {
                    // On the add-shipping-address page the remote flag alone decides, whatever
                    // fields are required.
                    case ADD_SHIPPING_ADDRESS:
                        return Boolean.valueOf(optInsViewModelImpl.remoteConfig.isTelephoneNumberEnabled());
                    default:
                        // Other pages only qualify when a telephone number field is required.
                        List list = (List) dataInputHelper.requiredFields.getValue();
                        // A List is always a Collection, so this only skips the loop for an empty
                        // list, which yields false.
                        if (!(list instanceof Collection) || !list.isEmpty()) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                // Example: with two required fields whose second is
                                // TELEPHONE_NUMBER, the second pass returns the remote flag; a
                                // list with no such field falls through to false.
                                if (((DataInputFieldConfiguration) it.next()).field == FirstPartyDataInputField.TELEPHONE_NUMBER) {
                                    return Boolean.valueOf(optInsViewModelImpl.remoteConfig.isTelephoneNumberEnabled());
                                }
                            }
                        }
                        // Reached for an empty list or one without a telephone field, whatever the
                        // remote flag says.
                        return Boolean.FALSE;
                }
        }
    }
}
