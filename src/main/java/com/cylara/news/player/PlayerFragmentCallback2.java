/*
 * No-argument callbacks bound to one PlayerFragment. Kind 0 returns a fragment, and any other kind
 * tells the fragment's view model's video processor to update with false.
 */
package com.cylara.news.player;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlayerFragmentCallback2 implements Function0 {
    public final int kind;
    public final PlayerFragment self;

    public PlayerFragmentCallback2(PlayerFragment playerFragment, int n) {
        this.kind  = n;
        this.self = playerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Fragment parentFragment = this.self.getParentFragment();
                // A fragment with no parent falls back to itself, so this branch never returns
                // null.
                return parentFragment == null ? this.self : parentFragment;
            default:
                this.self.getViewModel().videoProcessor.update(false);
                return Unit.INSTANCE;
        }
    }
}
