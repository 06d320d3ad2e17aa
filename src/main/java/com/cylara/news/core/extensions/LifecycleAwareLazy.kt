package com.cylara.news.core.extensions

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cylara.news.NbcFragment
import java.io.Serializable

/**
 * This will allow a ViewBinding to be used with a Lifecycle bound object such as a Fragment.
 * You can think of this as a safe way to lazy initialize a property that can simply
 * track the lifecycle using the viewLifecycleOwner.
 * If used with a Fragment then Fragments view lifecycle must be used.
 */
class LifecycleAwareLazy<T>(
    private val fragment: NbcFragment<*>,
    private val initializer: (LifecycleOwner) -> T
) : Lazy<T>, Serializable,
    DefaultLifecycleObserver {

    /**
     * A sentinel rather than null, so an initializer that returns null still counts as
     * initialized.
     */
    private var _value: Any? = UninitializedValue

    private val requireViewLifecycleOwner: LifecycleOwner
        get() = fragment.viewLifecycleOwner

    override val value: T
        get() {
            if (_value === UninitializedValue) {
                // Runs again after every reset, once for each view lifecycle. This is not
                // thread-safe; access must stay on the main thread.
                _value = initializer.invoke(requireViewLifecycleOwner)
                //if our value is initialised but our lifecycle has already been destroyed, we
                // throw
                // an error
                if (requireViewLifecycleOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) throw IllegalStateException(
                    "Initialization failed because lifecycle has been destroyed!"
                )
                //now that the value has been initialised add an observer so that when onDestroy
                // is
                // called it sets the value back to uninitialized
                requireViewLifecycleOwner.lifecycle.addObserver(this)
            }
            @Suppress("UNCHECKED_CAST")
            return _value as T
        }

    override fun isInitialized(): Boolean = _value !== UninitializedValue

    /**
     * Resetting to the sentinel lets the next view lifecycle rebuild the value.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        //once this method is reached we reset the value and remove the observer
        _value = UninitializedValue
        // Reads viewLifecycleOwner again, which can be a newer owner than the one passed in as
        // owner.
        requireViewLifecycleOwner.lifecycle.removeObserver(this)
    }

    /**
     * Never triggers initialization, so it is safe to call before the view exists.
     */
    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
