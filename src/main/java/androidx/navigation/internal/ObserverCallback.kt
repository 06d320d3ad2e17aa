/*
 * Returns true when the controller's backStackMap has no entry under the destination's id; both
 * branches test the same thing, so caseIndex never changes the result.
 */
package androidx.navigation.internal

import androidx.navigation.NavDestination

class ObserverCallback(
    val controller: NavControllerImpl,
    val caseIndex: Int,
) : (Any?) -> Any? {
    @Override
    override fun invoke(p1: Any?): Any? {
        val destination = p1 as NavDestination
        return when (caseIndex) {
            0 -> !controller.backStackMap.containsKey(destination.id)
            else -> !controller.backStackMap.containsKey(destination.id)
        }
    }
}
