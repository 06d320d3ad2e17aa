/*
 * Renders either the summary or the details composable for a captured current-conditions model as
 * a two-argument function taking a Composer and an Integer, with the choice fixed by an integer
 * given at construction.
 */
package x0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrentConditionsSwitchLambda implements Function2 {
    public final int variant;
    public final CurrentConditionsUIModel model;

    public CurrentConditionsSwitchLambda(CurrentConditionsUIModel currentConditionsUIModel, int flags, int variant) {
        this.variant = variant;
        this.model = currentConditionsUIModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        CurrentConditionsUIModel currentConditionsUIModel = this.model;
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // Variant 0 selects the summary; every other value falls to the details branch.
        switch (this.variant) {
            case 0:
                // Both branches pass updateChangedFlags(1), a constant with only the lowest bit
                // set, so each call gets the same flags no matter which variant runs.
                int summaryFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CurrentConditionsKt.CurrentConditionsSummary(currentConditionsUIModel, composer, summaryFlags);
                return Unit.INSTANCE;
            default:
                int detailsFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                CurrentConditionsKt.CurrentConditionsDetails(currentConditionsUIModel, composer, detailsFlags);
                return Unit.INSTANCE;
        }
    }
}
