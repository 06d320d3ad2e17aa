package com.cylara.news

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.viewbinding.ViewBinding
import com.cylara.news.extension.isTablet
import timber.log.Timber

/**
 * Base of the app's fragments. It owns the view binding: the inflate function (usually
 * `XxxBinding::inflate`) builds it in onCreateView, and it is dropped again in onDestroyView, so
 * [binding] may only be read while the fragment has a view.
 */
abstract class NbcFragment<T : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
) : Fragment() {

    /**
     * Cleared in onDestroyView: the fragment outlives its view, and keeping the binding would keep
     * the old view hierarchy alive.
     */
    private var _binding: T? = null

    /**
     * The binding of the current view. Reading it before onCreateView or after onDestroyView
     * throws IllegalStateException; callbacks that may come late check [hasBinding] first.
     */
    val binding: T
        get() = _binding ?: throw IllegalStateException(
            "${javaClass.simpleName}: binding read outside the view lifecycle"
        )

    fun hasBinding(): Boolean = _binding != null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here. The fragment manager adds the returned root itself.
        val newBinding = bindingInflater(inflater, container, false)
        _binding = newBinding
        return newBinding.root
    }

    /**
     * Subclasses that still need the views call super last; the binding is cleared only after the
     * fragment's own teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so teardown in super.onDestroyView can still read the binding.
        _binding = null
    }

    /**
     * An intent delivered to the hosting activity while it runs (HomeActivity hands it to the
     * fragments of its nav host). It reaches [handleIntent] only while the view exists, since
     * handlers work on the binding; a fragment without a view reads the activity's intent when its
     * view is created again.
     */
    open fun onNewIntent(intent: Intent?) {
        // A null intent is ignored.
        if (intent != null && hasBinding()) {
            handleIntent(intent)
        }
    }

    /**
     * Acts on a new intent, for example a deep link to one of the fragment's tabs. Does nothing by
     * default.
     */
    open fun handleIntent(intent: Intent) {
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached.
     */
    fun isTablet(): Boolean = requireContext().isTablet()

    /**
     * Navigates with [navController] to [destinationId], an action or destination id, unless the
     * navigation is stale; see [navigateToDestination].
     */
    fun navigateTo(fragment: Fragment, navController: NavController, destinationId: Int) {
        navigateToDestination(fragment, navController, destinationId)
    }

    companion object {

        /**
         * Navigates only while [fragment] is added and [destinationId] can be reached from the
         * current destination. A repeated tap or a callback that arrives after the screen was left
         * would otherwise throw IllegalArgumentException from NavController; such calls are
         * dropped.
         */
        @JvmStatic
        fun navigateToDestination(fragment: Fragment, navController: NavController, destinationId: Int) {
            val current = navController.currentDestination
            // An action id is looked up on the current destination. A destination id is looked up
            // in the root graph and in the current destination's parent graph. No current
            // destination counts as unreachable.
            val reachable = current != null &&
                (current.getAction(destinationId) != null || navController.graph.findNode(destinationId) != null ||
                    current.parent?.findNode(destinationId) != null)
            // A fragment no longer added is dropped too, even when the id is reachable.
            if (fragment.isAdded && reachable) {
                navController.navigate(destinationId)
            } else {
                // Logged only where a Timber tree is planted, which in this app is debug builds.
                Timber.d("Navigation to %d from %s dropped", destinationId, current)
            }
        }

        /**
         * True once more than [timeout] milliseconds have passed since [timestamp], a
         * System.currentTimeMillis value.
         */
        @JvmStatic
        fun isExpired(timestamp: Long, timeout: Long): Boolean =
            System.currentTimeMillis() - timestamp > timeout
    }
}
