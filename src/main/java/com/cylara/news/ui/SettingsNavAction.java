/*
 * Wraps one navigation step from the settings screen as a Function0. Every branch first calls
 * emitOnDestroy on the view model. Kind 0 then calls f() and kind 2 calls e() on the controller.
 * Kind 1 and every other kind call goTo(null) and, when l(...) on the controller's b_4 returns
 * true for the weather tab, call b() on it.
 */
package com.cylara.news.ui;

import androidx.navigation.NavController;
import androidx.navigation.internal.NavControllerImpl;

import com.cylara.news.ui.settings.SettingsViewModel;
import com.veldato.nbcots.nbcwashington.android.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsNavAction implements Function0 {
    // Selects which navigation action invoke() performs.
    public final int kind;

    public final NavController controller;
    public final SettingsViewModel model;

    public SettingsNavAction(SettingsViewModel model, NavController controller, int kind) {
        this.kind = kind;
        this.model = model;
        this.controller = controller;
    }

    public SettingsNavAction(SettingsViewModel model, ComposeDialogFragment composeDialogFragment, NavController controller, int kind) {
        this.kind = kind;
        this.model = model;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // emitOnDestroy runs before the controller call in every branch, so it happens
                // even if that call throws.
                this.model.emitOnDestroy();
                this.controller.f();
                return Unit.INSTANCE;
            }
            case 1: {
                SettingsViewModel settingsViewModel = this.model;
                settingsViewModel.emitOnDestroy();
                settingsViewModel.goTo(null);
                NavControllerImpl navControllerImpl = this.controller.b_4;
                // b() runs only when l returns true for R.id.tabWeather with both flags false;
                // otherwise the branch ends after goTo(null).
                if (navControllerImpl.l(R.id.tabWeather, false, false)) {
                    navControllerImpl.b();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                this.model.emitOnDestroy();
                this.controller.e();
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here, repeating case 1 step for step, so for
            // example kind 5 behaves exactly like kind 1.
            default: {
                SettingsViewModel settingsViewModel2 = this.model;
                settingsViewModel2.emitOnDestroy();
                settingsViewModel2.goTo(null);
                NavControllerImpl navControllerImpl2 = this.controller.b_4;
                if (navControllerImpl2.l(R.id.tabWeather, false, false)) {
                    navControllerImpl2.b();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
