/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each new value straight to
 * it. Equality and hash code follow the wrapped function, so two adapters around one function
 * compare equal.
 */
package com.brivivel.sydera.views.home

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class ExploreOxtubeFragmentObserver(
    private val function: Function1<Any?, Unit>
) :
    Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Only another Observer that is also a FunctionAdapter can match, and only when its delegate
     * equals this one's.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
