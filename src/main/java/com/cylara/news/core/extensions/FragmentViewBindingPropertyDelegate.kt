/*
 * Property delegate that binds a fragment's existing view on first read and caches the binding. It
 * clears the binding when the fragment's view lifecycle reaches ON_DESTROY, so a read after the
 * view is recreated binds the new view.
 */
package com.cylara.news.core.extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.cylara.news.news.WarTopDialogFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingPropertyDelegate<T : ViewBinding>(
    val fragment: WarTopDialogFragment,
    val viewBinder: (View) -> T
) : ReadOnlyProperty<Fragment, T>, LifecycleEventObserver {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws if this is read while the fragment has no view.
        return binding ?: viewBinder(thisRef.requireView()).also {
            binding = it

            // Observe the fragment's view lifecycle so the binding is cleared when the view
            // is destroyed.
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            binding = null
            // Unregisters so the destroyed view lifecycle no longer references this delegate.
            source.lifecycle.removeObserver(this)
        }
    }
}
