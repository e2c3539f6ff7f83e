/*
 * Passes results back between navigation destinations through the saved state of back stack
 * entries. A sending screen calls setNavigationResult, which writes the value into the previous
 * back stack entry's SavedStateHandle. The waiting screen calls observeNavigationResult with its
 * own destination id; this watches that entry's lifecycle and, on resume, hands over and removes
 * the stored values for its keys. A second observer on the fragment's view lifecycle detaches the
 * first when the view is destroyed. findCurrentFragment separately picks the visible fragment from
 * a FragmentManager.
 */
package com.brivivel.sydera.navigation

import androidx.annotation.IdRes
import androidx.annotation.MainThread
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.brivivel.sydera.R
import timber.log.Timber

/**
 * Returns null when the primary navigation fragment has no children and the fragmentContainer host
 * has no primary navigation fragment either.
 */
fun FragmentManager.findCurrentFragment(): Fragment? {
    val currentTabId = getPrimaryNavigationFragment()
    // Falls back to the nav host's primary fragment when the current tab has no child fragment
    return currentTabId?.childFragmentManager?.fragments?.firstOrNull()
        ?: findFragmentById(R.id.fragmentContainer)?.childFragmentManager?.primaryNavigationFragment
}

/**
 * Must be called once the view exists, since viewLifecycleOwner throws before then.
 * getBackStackEntry throws IllegalArgumentException when the destination is not on the back stack;
 * that is only logged, and nothing is observed.
 */
@MainThread
fun Fragment.observeNavigationResult(
    @IdRes currentDestinationId: Int,
    keys: Array<String>,
    onResult: (Pair<String, Any>) -> Unit
) {
    try {
        val navBackStackEntry = findNavController().getBackStackEntry(currentDestinationId)

        // lateinit lets the observer's lambda refer to itself, so deliverResults can unregister it
        // after a delivery.
        lateinit var observer: LifecycleEventObserver

        observer = LifecycleEventObserver { lifecycle, event ->
            deliverResults(keys, navBackStackEntry, onResult, observer, lifecycle, event)
        }

        navBackStackEntry.lifecycle.addObserver(observer)

        // Tied to the view lifecycle because the back stack entry can outlive the fragment's view
        // while the screen sits on the back stack.
        this.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            removeObserverOnDestroy(
                navBackStackEntry,
                observer,
                event
            )
        })
    } catch (e: IllegalArgumentException) {
        Timber.d(e)
    }
}

/**
 * The same as the Array form, for the one key most screens wait on.
 */
@MainThread
fun Fragment.observeNavigationResult(
    @IdRes currentDestinationId: Int,
    key: String,
    onResult: (Pair<String, Any>) -> Unit
) = observeNavigationResult(currentDestinationId, arrayOf(key), onResult)

/**
 * The same, for screens that name the type of the result; the value is cast to it unchecked, so a
 * result of another type fails where the screen reads it.
 */
@JvmName("observeTypedNavigationResult")
@MainThread
fun <T> Fragment.observeNavigationResult(
    @IdRes currentDestinationId: Int,
    keys: Array<String>,
    onResult: (Pair<String, T>) -> Unit
) = observeNavigationResult(currentDestinationId, keys) { result: Pair<String, Any> ->
    @Suppress("UNCHECKED_CAST")
    onResult(result.first to result.second as T)
}

/**
 * Single-key form of the typed overload; the distinct JVM names keep the typed and untyped
 * overloads from clashing after erasure.
 */
@JvmName("observeTypedNavigationResultForKey")
@MainThread
fun <T> Fragment.observeNavigationResult(
    @IdRes currentDestinationId: Int,
    key: String,
    onResult: (Pair<String, T>) -> Unit
) = observeNavigationResult(currentDestinationId, arrayOf(key), onResult)

/**
 * Runs only on ON_RESUME and checks keys in array order; a stored null is skipped and left in
 * place. The observer is removed after a delivery, but keys already present in the same pass are
 * still delivered: with keys [a, b] both set, both reach onResult on that resume. Values set after
 * that need a new observeNavigationResult call.
 */
private fun deliverResults(
    keys: Array<String>,
    navBackStackEntry: NavBackStackEntry,
    onResult: (Pair<String, Any>) -> Unit,
    observer: LifecycleEventObserver,
    lifecycle: LifecycleOwner,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_RESUME) {
        keys.forEach { key ->
            if (navBackStackEntry.savedStateHandle.contains(key)) {
                navBackStackEntry.savedStateHandle.get<Any?>(key)?.let {
                    onResult(key to it)
                    // Removing the value keeps a later registration from receiving the same result
                    // again.
                    navBackStackEntry.savedStateHandle.remove<Any>(key)
                    navBackStackEntry.lifecycle.removeObserver(observer)
                }
            }
        }
    }
}

private fun removeObserverOnDestroy(
    navBackStackEntry: NavBackStackEntry,
    observer: LifecycleEventObserver,
    event: Lifecycle.Event
) {
    if (event == Lifecycle.Event.ON_DESTROY) {
        navBackStackEntry.lifecycle.removeObserver(observer)
    }
}

/**
 * Writes into the entry below the current one, the screen shown on back; nothing happens when
 * there is no previous entry.
 */
fun <T> NavController.setNavigationResult(key: String, result: T) {
    previousBackStackEntry?.savedStateHandle?.set(key, result)
}

/**
 * findNavController throws if the fragment is not hosted in a NavHost.
 */
fun <T> Fragment.setNavigationResult(key: String, result: T) {
    findNavController().setNavigationResult(key, result)
}
