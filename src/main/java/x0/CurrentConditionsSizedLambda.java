/*
 * Wraps a call to CurrentConditions as a two-argument function that takes a Composer and an
 * Integer and replays the model, size and flag values captured at construction.
 */
package x0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cylara.news.ui.weather.currentcondition.CurrentConditionsKt;
import com.cylara.news.ui.weather.currentcondition.CurrentConditionsUIModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrentConditionsSizedLambda implements Function2 {
    public final CurrentConditionsUIModel model;
    public final float size;
    public final int changedFlags;
    public final int defaultFlags;

    public CurrentConditionsSizedLambda(CurrentConditionsUIModel currentConditionsUIModel, float size, int changedFlags, int defaultFlags) {
        this.model = currentConditionsUIModel;
        this.size = size;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        CurrentConditionsUIModel currentConditionsUIModel = this.model;
        float size = this.size;
        int defaults = this.defaultFlags;
        // OR-ing 1 sets the lowest bit of the stored changed flags before updateChangedFlags sees
        // them, so stored flags of 6 become 7; defaultFlags passes through unchanged.
        CurrentConditionsKt.CurrentConditions(currentConditionsUIModel, size, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), defaults);
        return Unit.INSTANCE;
    }
}
