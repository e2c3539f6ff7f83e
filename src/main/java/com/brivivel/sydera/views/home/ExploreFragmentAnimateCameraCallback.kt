/*
 * Finishes a camera move on the explore map by handing the target point back to ExploreFragment.
 * Finishing and cancelling run the same handling, so onMapClick and then onMapCameraIdle fire
 * however the animation ends.
 */
package com.brivivel.sydera.views.home

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class ExploreFragmentAnimateCameraCallback(
        private val latLng: LatLng,
        private val fragment: ExploreFragment
) : GoogleMap.CancelableCallback {

    override fun onFinish() {
        onAnimationFinished(latLng)
    }

    private fun onAnimationFinished(latLng: LatLng) {
        fragment.onMapClick(latLng)
        fragment.onMapCameraIdle()
    }

    override fun onCancel() {
        onAnimationFinished(latLng)
    }
}
