/*
 * Static pass-throughs for two platform calls: stylus handwriting delegation to a view and adding
 * a visible line's bounds to a cursor anchor builder.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;

public abstract class c_2 {
    public static void acceptStylusHandwriting(android.view.inputmethod.InputMethodManager inputMethodManager, View view) {
        inputMethodManager.acceptStylusHandwritingDelegation(view);
    }

    /**
     * The floats reach the builder unchanged, in its left, top, right, bottom order.
     */
    public static void addVisibleLineBounds(CursorAnchorInfo.Builder builder, float f, float f2, float f3, float f4) {
        builder.addVisibleLineBounds(f, f2, f3, f4);
    }
}
