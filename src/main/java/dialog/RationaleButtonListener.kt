package dialog

import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

/**
 * Button listener of the location permission rationale dialog. button 0 (positive) sends the
 * fragment result "result_ok", any other value "result_cancelled"; the page that showed the
 * dialog listens for both on the same fragment manager.
 */
class RationaleButtonListener(
    val fragment: DialogFragment,
    val button: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The clicked button, which, is not read: the button value given at construction picks the
        // result. The empty Bundle means the request key alone carries the answer.
        fragment.setFragmentResult(if (button == 0) "result_ok" else "result_cancelled", Bundle())
    }
}
