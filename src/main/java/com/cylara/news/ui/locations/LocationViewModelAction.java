/*
 * A zero-argument callback on one LocationViewModel. Kind 0 calls refreshLocations, and any other
 * kind calls setMode with "EDIT". The view model is held by reference, so each call acts on the
 * instance given to the constructor.
 */
package com.cylara.news.ui.locations;

import com.cylara.news.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LocationViewModelAction implements Function0 {
    public final int kind;
    public final LocationViewModel viewModel;

    public LocationViewModelAction(LocationViewModel locationViewModel, int kind) {
        this.kind = kind;
        this.viewModel = locationViewModel;
    }

    @Override
    public final Object invoke() {
        int kind2 = this.kind;
        switch (kind2) {
            case 0:
                this.viewModel.refreshLocations();
                return Unit.INSTANCE;
            default:
                this.viewModel.setMode("EDIT");
                return Unit.INSTANCE;
        }
    }
}
