package androidx.navigation.internal

import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavDestination

/**
 * A single function object whose behaviour is picked by caseIndex; each branch casts its argument
 * to the type that case expects, so a wrong index fails with a ClassCastException.
 */
class DeferredInitializer(val caseIndex: Int) : (Any?) -> Any? {
    @Override
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val extras = p1 as CreationExtras
                NavBackStackEntryImpl.SavedStateViewModel(extras.createSavedStateHandle())
            }
            1 -> {
                // Moves up to the parent graph only while the destination is its start destination
                val destination = p1 as NavDestination
                val parent = destination.parent
                // Returns null once the chain reaches a destination that is not its parent's start
                // destination, which ends a walk up the hierarchy.
                if (parent == null || parent.startDestinationId != destination.id) null else parent
            }
            2 -> {
                // Moves up to the parent graph only while the destination is its start destination
                val destination = p1 as NavDestination
                val parent = destination.parent
                if (parent == null || parent.startDestinationId != destination.id) null else parent
            }
            else -> {
                // Any index other than 0, 1 or 2 maps a destination to its id.
                val destination = p1 as NavDestination
                destination.id
            }
        }
    }
}
