/*
 * Reacts to a cancellation signal in the way selected by the kind fixed at construction. The
 * single target object is cast to whatever that kind needs. Kind 0 works on a text field selection
 * manager. Any kind above 1 works on a coroutine Job, which must be a JobSupport.
 */
package androidx.compose.foundation.text.input.internal;

import android.os.CancellationSignal;

import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.ui.text.TextRange;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class e_2 implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public e_2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 0:
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.target;
                // A null manager makes cancelling a no-op for kind 0.
                if (textFieldSelectionManager != null) {
                    LegacyTextFieldState legacyTextFieldState = textFieldSelectionManager.d;
                    if (legacyTextFieldState != null) {
                        legacyTextFieldState.e(TextRange.b);
                    }
                    // The field is read again and null-checked on its own, so a state missing at
                    // either read is simply skipped.
                    LegacyTextFieldState legacyTextFieldState2 = textFieldSelectionManager.d;
                    if (legacyTextFieldState2 != null) {
                        legacyTextFieldState2.f(TextRange.b);
                    }
                }
                return;
            case 1:
                throw null;
            // Every kind other than 0 and 1 lands here. A Job that is not a JobSupport throws
            // ClassCastException at the cast.
            default:
                ((JobSupport) ((Job) this.target)).k(null);
                return;
        }
    }
}
