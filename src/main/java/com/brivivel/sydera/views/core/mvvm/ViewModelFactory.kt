/*
 * Creates ViewModels from an injected map that links each ViewModel class to a Provider, so the
 * ViewModelProvider machinery can get injected instances by class.
 */
package com.brivivel.sydera.views.core.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.brivivel.sydera.dagger.scopes.ApplicationScope

import javax.inject.Provider

@ApplicationScope
class ViewModelFactory(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {
    /**
     * The lookup key is the exact requested class, so a subclass or supertype finds no entry.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        viewModels[modelClass]?.get() as T
}
