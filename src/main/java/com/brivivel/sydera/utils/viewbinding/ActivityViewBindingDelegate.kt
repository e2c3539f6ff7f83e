/*
 * Inflates an activity's view binding on the first property read and caches it, dropping the cache
 * when a lifecycle it observes is destroyed.
 */
package com.brivivel.sydera.utils.viewbinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(
    private val inflateFunction: (LayoutInflater) -> T
) : ReadOnlyProperty<AppCompatActivity, T>, DefaultLifecycleObserver {

    private var binding: T? = null

    override fun onDestroy(owner: LifecycleOwner) {
        binding = null
        super.onDestroy(owner)
    }

    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        // Later reads return the cached instance until onDestroy clears it, after which the next
        // read inflates afresh.
        return binding ?: inflateFunction(thisRef.layoutInflater).also {
            binding = it
        }
    }
}
