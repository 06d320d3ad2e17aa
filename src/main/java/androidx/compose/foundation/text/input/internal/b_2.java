/*
 * Defers delivering one int to an IntConsumer until run is called.
 */
package androidx.compose.foundation.text.input.internal;

import java.util.function.IntConsumer;

public final class b_2 implements Runnable {
    public final IntConsumer consumer;
    public final int selector;
    public final int value;

    /**
     * Argument order differs from field order: the second parameter is the value delivered and the
     * third is the selector.
     */
    public b_2(IntConsumer intConsumer, int i, int i2) {
        this.selector = i2;
        this.consumer = intConsumer;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches make the same call, so the selector never changes what run does.
        switch (this.selector) {
            case 0:
                this.consumer.accept(this.value);
                return;
            default:
                this.consumer.accept(this.value);
                return;
        }
    }
}
