/*
 * Zero-argument callable: kind 0 makes a nav controller from a `Context`, and any other kind
 * returns a new filtered copy of a back-stack state on every call.
 */
package androidx.navigation.compose

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

class g_2(
    val source: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                createNavController(source as Context)
            }
            else -> {
                // Keeps only the entries whose destination belongs to the "composable" navigator
                (source as MutableState<List<NavBackStackEntry>>).value.filter {
                    it.b.a == "composable"
                }
            }
        }
    }
}
