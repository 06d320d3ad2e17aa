/*
 * Returns true for an argument key the deep link does not declare and false for one it does; both
 * caseIndex branches run the same check.
 */
package androidx.navigation.internal

import androidx.navigation.NavDeepLink

class LocationObserver(
    val link: NavDeepLink,
    val caseIndex: Int,
) : (Any?) -> Any? {
    @Override
    override fun invoke(p1: Any?): Any? {
        val key = p1 as String
        return when (caseIndex) {
            0 -> !link.argumentsNames.contains(key)
            else -> !link.argumentsNames.contains(key)
        }
    }
}
