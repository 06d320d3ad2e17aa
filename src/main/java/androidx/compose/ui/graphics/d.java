/*
 * Adapts a Kotlin function over boxed numbers to Java's DoubleUnaryOperator. Each input is boxed
 * as a Double and the result is unboxed through Number.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class d implements DoubleUnaryOperator {
    public final Function1 function;
    public final int mode;

    public d(int i, Function1 function1) {
        this.mode = i;
        this.function = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        // Both modes run the same conversion. A result that is not a Number fails at the cast, and
        // a null result throws NullPointerException.
        switch (this.mode) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
