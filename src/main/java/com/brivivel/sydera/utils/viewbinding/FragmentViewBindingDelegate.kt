/*
 * Binds a fragment's existing view on the first property read, caches the binding and clears it
 * when the fragment's view lifecycle is destroyed, so no binding outlives its view.
 */
package com.brivivel.sydera.utils.viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val bindFunction: (View) -> T
) : ReadOnlyProperty<Fragment, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
        // Detaching from the dead view lifecycle lets the next read bind the new view and observe
        // its own lifecycle.
        owner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (binding == null) {
            // requireView and viewLifecycleOwner throw IllegalStateException when the fragment has
            // no view.
            binding = bindFunction.invoke(thisRef.requireView())
            // Clear the binding once the fragment's view is destroyed
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        }
        return binding!!
    }
}
