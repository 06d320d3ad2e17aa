/*
 * Property delegate that inflates an activity's view binding when the activity reaches ON_CREATE,
 * sets the binding's root as the content view, and drops the binding at ON_DESTROY. It registers
 * itself as a lifecycle observer as soon as it is constructed.
 */
package com.cylara.news.core.extensions

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.cylara.news.NbcActivity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBindingPropertyDelegate<T : ViewBinding>(
    val activity: NbcActivity,
    val viewInflater: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, LifecycleEventObserver {

    private var binding: T? = null

    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Returns the held binding unchecked; a binding is held only between ON_CREATE and ON_DESTROY.
     */
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return binding as T
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            val layoutInflater = activity.layoutInflater
            binding = viewInflater(layoutInflater)
            activity.setContentView(binding!!.root)
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            binding = null
            // Unregisters so the destroyed activity's lifecycle no longer references this
            // delegate.
            source.lifecycle.removeObserver(this)
        }
    }
}
