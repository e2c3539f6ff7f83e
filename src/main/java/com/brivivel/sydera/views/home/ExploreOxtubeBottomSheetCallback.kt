/*
 * Bottom sheet callback for the Oxtube explore screen. Every state change resets the map's bottom
 * padding to 50 dp. Reaching the half-expanded state also calls the fragment's onPanelClicked with
 * the fragment's root view.
 */
package com.brivivel.sydera.views.home

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brivivel.sydera.databinding.FragmentExploreOxtubeBinding
import com.brivivel.sydera.utils.dpToPx

class ExploreOxtubeBottomSheetCallback(
    private val binding: FragmentExploreOxtubeBinding,
    private val fragment: ExploreOxtubeFragment
) :
    BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide progress is ignored, so the padding only changes once the sheet settles into a state.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        binding.mapView.setPadding(0, 0, 0, 50.dpToPx())
        if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            fragment.onPanelClicked(fragment.view)
        }
    }
}
