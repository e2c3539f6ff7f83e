/*
 * Collects a SharedFlow in the owner's lifecycleScope and runs the block for each value until that
 * scope is cancelled on destroy.
 */
package com.brivivel.sydera.views.core.mvvm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

fun <T> SharedFlow<T>.collectInLifecycle(lifecycleOwner: LifecycleOwner, block: suspend (value: T) -> Unit) {
    lifecycleOwner.lifecycleScope.launch {
        collect { value -> block(value) }
    }
}
