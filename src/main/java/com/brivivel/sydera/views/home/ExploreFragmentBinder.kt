/*
 * Exposes FragmentExploreBinding.bind as a function value that turns an inflated explore view into
 * its binding.
 */
package com.brivivel.sydera.views.home

import android.view.View

import com.brivivel.sydera.databinding.FragmentExploreBinding

private object ExploreFragmentBinder : (View) -> FragmentExploreBinding {
    override fun invoke(view: View): FragmentExploreBinding = FragmentExploreBinding.bind(view)
}
