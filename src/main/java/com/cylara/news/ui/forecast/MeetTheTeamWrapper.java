/*
 * Recomposition lambda that redraws the team card. Invoke takes the composer from its first
 * argument and calls MeetTheTeamCardInternal with the captured modifier, team data and click
 * callback. Both switch branches make the identical call, so the variant does not change the
 * result.
 */
package com.cylara.news.ui.forecast;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cylara.news.network.model.MeetTheTeam;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Wraps the MeetTheTeam card composable.
 */
public final class MeetTheTeamWrapper implements Function2 {
    public final int variant;
    public final Modifier $modifier;
    public final MeetTheTeam $team;
    public final Function1 $onClick;
    /**
     * Changed bits from the original composition; unlike several sibling wrappers, this one keeps
     * them and sets bit 0 before passing them through updateChangedFlags.
     */
    public final int $$changed;

    public MeetTheTeamWrapper(Modifier modifier, MeetTheTeam meetTheTeam, Function1 onClick, int changed, int variant) {
        this.variant = variant;
        this.$modifier = modifier;
        this.$team = meetTheTeam;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int variant = this.variant;
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        switch (variant) {
            case 0:
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MeetTheTeam meetTheTeam = this.$team;
                Function1 onClick = this.$onClick;
                // The click callback is only forwarded; what argument it receives is decided
                // inside the card composable.
                MeetTheTeamKt.MeetTheTeamCardInternal(this.$modifier, meetTheTeam, onClick, composer, flags);
                return Unit.INSTANCE;
            default:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                MeetTheTeam meetTheTeam2 = this.$team;
                Function1 onClick2 = this.$onClick;
                MeetTheTeamKt.MeetTheTeamCardInternal(this.$modifier, meetTheTeam2, onClick2, composer, flags2);
                return Unit.INSTANCE;
        }
    }
}
