/*
 * Adapts a Kotlin lambda to a LiveData Observer, with every change passed straight to the lambda.
 */
package com.brivivel.sydera.views.home

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ExploreFragmentObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so a new adapter around the same
     * lambda counts as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return getFunctionDelegate() == other.getFunctionDelegate()
        return false
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * The hash follows the wrapped function, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
