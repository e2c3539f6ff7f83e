/*
 * Supplies a fragment's arguments Bundle as a function value.
 */
package com.brivivel.sydera.views.home

import android.os.Bundle

import androidx.fragment.app.Fragment

class ExploreFragmentArgumentsProvider(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        // Reads the arguments on every call and throws IllegalStateException when the fragment has
        // none.
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
