/*
 * Sets up Hilt injection for PlayerFragment subclasses. Either onAttach overload first makes sure
 * a context wrapper exists, then, once per instance, casts the component to
 * PlayerFragment_GeneratedInjector and injects into this as a PlayerFragment. The component
 * manager is created lazily under a lock and then reused. getContext and onGetLayoutInflater hand
 * out contexts wrapped by FragmentComponentManager, so later lookups go through this fragment's
 * component.
 */
package com.cylara.news.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.cylara.news.NbcFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import dagger.hilt.internal.UnsafeCasts

abstract class Hilt_PlayerFragment<T : ViewBinding> : NbcFragment<T>, GeneratedComponentManagerHolder {
    var contextWrapper: ContextWrapper? = null
    @Volatile
    var componentManager: FragmentComponentManager? = null
    var isContextFixDisabled: Boolean = false
    val lock: Any = Any()

    /**
     * Set before the inject call, so whichever onAttach overload runs first injects and the other
     * skips.
     */
    private var injected: Boolean = false

    constructor(bindFun: (LayoutInflater, ViewGroup?, Boolean) -> T) : super(bindFun)

    public override fun onAttach(context: Context) {
        super.onAttach(context)
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as PlayerFragment_GeneratedInjector).injectPlayerFragment(UnsafeCasts.unsafeCast<PlayerFragment>(this))
        }
    }

    fun initContextWrapper() {
        if (contextWrapper == null) {
            // Wraps the unwrapped host context from super.getContext(), and the fix flag is read
            // from that same context; both are set only on the first call.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            isContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    override fun componentManager(): FragmentComponentManager {
        // The volatile field lets calls skip the lock once it is set, and the second check stops
        // two threads from each creating a manager.
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun getContext(): Context? {
        // When detached, return null unless the fix is disabled, in which case execution falls
        // through to the wrapper.
        if (super.getContext() == null && !isContextFixDisabled) {
            return null
        }
        initContextWrapper()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    public override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Rejects reattachment to an activity other than the one the existing wrapper was built
        // from.
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContextWrapper()
        if (!injected) {
            injected = true
            (generatedComponent() as PlayerFragment_GeneratedInjector).injectPlayerFragment(UnsafeCasts.unsafeCast<PlayerFragment>(this))
        }
    }

    public override fun onGetLayoutInflater(bundle: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(bundle)
        // The clone carries a wrapped context, so views inflated through it get a context tied to
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }
}
