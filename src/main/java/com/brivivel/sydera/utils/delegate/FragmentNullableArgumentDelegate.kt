/*
 * Nullable counterpart of the fragment argument delegate: reads return null when the key is
 * missing, and writing null removes the key instead of storing it.
 */
package com.brivivel.sydera.utils.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivivel.sydera.utils.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class FragmentNullableArgumentDelegate<T : Any?> : ReadWriteProperty<Fragment, T?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        return thisRef.arguments?.get(property.name) as T?
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        val propertyName = property.name
        if (value != null) {
            args.put(propertyName, value)
        } else {
            // Removing the key rather than storing null means a later read returns null because
            // the key is missing.
            args.remove(propertyName)
        }
    }
}
