/*
 * Property delegate that stores a fragment property in the fragment's arguments Bundle under the
 * property's name and reads it back, throwing IllegalStateException if the key is absent.
 */
package com.brivivel.sydera.utils.delegate

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.brivivel.sydera.utils.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
class FragmentArgumentDelegate<T : Any> : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return (thisRef.arguments?.get(property.name)
                ?: throw IllegalStateException("Property ${property.name} could not be read")) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Creates and attaches a Bundle on the first write, so later reads find it.
        val args = thisRef.arguments ?: Bundle().also(thisRef::setArguments)
        args.put(property.name, value)
    }
}
