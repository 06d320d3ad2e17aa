/*
 * Exposes one transfer function of a platform RGB color space as a Compose DoubleFunction. Kind 0
 * selects the opto-electronic one, from linear to encoded, and any other kind selects the
 * electro-optical one, from encoded to linear.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class e_2 implements DoubleFunction {
    public final ColorSpace colorSpace;
    public final int kind;

    public e_2(ColorSpace colorSpace, int i) {
        this.kind = i;
        this.colorSpace = colorSpace;
    }

    @Override
    public final double invoke(double d) {
        switch (this.kind) {
            case 0:
                // The color space must be a ColorSpace.Rgb, since any other kind fails at this
                // cast.
                return ((ColorSpace.Rgb) this.colorSpace).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) this.colorSpace).getEotf().applyAsDouble(d);
        }
    }
}
