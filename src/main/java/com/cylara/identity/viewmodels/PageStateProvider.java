/*
 * Supplies page-dependent state for data-input and success view models. The constructor fixes a
 * variant and a page name, and invoke uses the page to pick a validity StateFlow (variant 0),
 * whether to show first-party fields (variant 1), or the success-screen link configuration
 * (variant 2).
 */
package com.cylara.identity.viewmodels;

import androidx.lifecycle.ViewModelKt;

import com.cylara.identity.model.DataInputFieldConfiguration;
import com.cylara.identity.model.SuccessScreenLinkConfiguration;
import com.cylara.identity.mparticle.params.PageName;
import com.cylara.identity.viewmodels.base.SimpleEventDispatcherViewModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.FlowKt__ZipKt$combine$$inlined$unsafeFlow$1;
import kotlinx.coroutines.flow.SharingStarted;

public final class PageStateProvider implements Function0 {
    public final PageName pageName;
    public final SimpleEventDispatcherViewModel viewModel;
    public final int variant;

    /**
     * Used for variants 0 and 1, whose branches cast the view model back to DataInputViewModel.
     */
    public PageStateProvider(PageName pageName, DataInputViewModel dataInputViewModel, int i) {
        this.variant = i;
        this.pageName = pageName;
        this.viewModel = dataInputViewModel;
    }

    /**
     * Always variant 2, the only branch that casts to SuccessViewModel, so the casts in invoke
     * match the constructor used.
     */
    public PageStateProvider(SuccessViewModel successViewModel, PageName pageName) {
        this.variant = 2;
        this.viewModel = successViewModel;
        this.pageName = pageName;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PageName pageName = this.pageName;
        SimpleEventDispatcherViewModel simpleEventDispatcherViewModel = this.viewModel;
        switch (this.variant) {
            case 0:
                Flow flow = ((DataInputViewModel) simpleEventDispatcherViewModel).isValidFlow;
                // On the update-profile page, isValidFlow alone decides validity; other pages also
                // require the lazily built validator flow through a combine.
                if (pageName != PageName.UPDATE_PROFILE) {
                    flow = new FlowKt__ZipKt$combine$$inlined$unsafeFlow$1(flow, (Flow) ((DataInputViewModel) simpleEventDispatcherViewModel).validatorLazy.getValue(), DataInputViewModel$isValidForSubmit$2$1.a);
                }
                // Holds false until the chosen flow emits and shares within viewModelScope.
                return FlowKt.stateIn(flow, ViewModelKt.getViewModelScope((DataInputViewModel) simpleEventDispatcherViewModel), SharingStarted.Companion.b, Boolean.FALSE);
            case 1:
                switch (pageName.ordinal()) {
                    // Ordinal 11 of PageName checks the configured fields directly: true as soon
                    // as one is visible, false for an empty list or when none is.
                    case 11:
                        Iterable<DataInputFieldConfiguration> iterable = (List) ((DataInputViewModel) simpleEventDispatcherViewModel).fieldSource.fieldConfigurations.getValue();
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            Iterator<DataInputFieldConfiguration> it = iterable.iterator();
                            while (it.hasNext()) {
                                if (it.next().visible) {
                                    return Boolean.TRUE;
                                }
                            }
                        }
                        return Boolean.FALSE;
                    default:
                        // All other pages defer to the remote config's required-field check.
                        return Boolean.valueOf(((DataInputViewModel) simpleEventDispatcherViewModel).remoteConfigDataSource.hasRequiredFirstPartyFields());
                }
            default:
                SuccessScreenLinkConfiguration successScreenLinkConfiguration = ((SuccessViewModel) simpleEventDispatcherViewModel).remoteConfigDataSource.getSuccessScreenLinkConfiguration();
                // Only the success page gets a link configuration; any other page name returns
                // null.
                if (pageName != PageName.SUCCESS) {
                    successScreenLinkConfiguration = null;
                }
                return successScreenLinkConfiguration;
        }
    }
}
