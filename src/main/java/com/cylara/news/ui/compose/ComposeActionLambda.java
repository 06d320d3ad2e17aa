/*
 * A no-argument action whose behaviour depends on mode, with source and target held as Object and
 * cast in each branch. Mode 0 calls source as a two-argument function with count and a Gallery,
 * and mode 1 toggles or sets Boolean states. Mode 2, which the String/EnumDescriptor constructor
 * always selects, builds an array of serial descriptors. Modes 0 and 1 return Unit, and mode 2
 * returns the array.
 */
package com.cylara.news.ui.compose;

import androidx.compose.runtime.MutableState;

import com.cylara.news.network.model.Gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

public final class ComposeActionLambda implements Function0 {
    public final int mode;
    public final Object source;
    public final int count;
    public final Object target;

    /**
     * Fixes mode at 2, so invoke always takes the descriptor-building branch for objects made
     * here.
     */
    public ComposeActionLambda(int count, String source, EnumDescriptor target) {
        this.mode = 2;
        this.count = count;
        this.source = source;
        this.target = target;
    }

    public ComposeActionLambda(Object source, int count, Object target, int mode) {
        this.mode = mode;
        this.source = source;
        this.count = count;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                Integer countValue = Integer.valueOf(this.count);
                ((Function2) this.source).invoke(countValue, (Gallery) this.target);
                return Unit.INSTANCE;
            case 1:
                // Example: if source is false and count is 3, source becomes true. If source is
                // already true, or count is 10 or more, target is set to true and source is left
                // alone.
                if (!((Boolean) ((MutableState) this.source).getValue()).booleanValue() && this.count < 10) {
                    ((MutableState) this.source).setValue(Boolean.valueOf(!((Boolean) ((MutableState) this.source).getValue()).booleanValue()));
                } else {
                    ((MutableState) this.target).setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                int count = this.count;
                // count sets the array length, so zero yields an empty array. A count larger than
                // target's e array makes the loop throw ArrayIndexOutOfBoundsException.
                SerialDescriptor[] serialDescriptorArr = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // Each name is source, a dot and the i-th entry of e, paired with
                    // StructureKind.OBJECT and an empty child descriptor array.
                    serialDescriptorArr[i] = SerialDescriptorsKt.d(((String) this.source) + "." + ((EnumDescriptor) this.target).e[i], StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0]);
                }
                return serialDescriptorArr;
        }
    }
}
