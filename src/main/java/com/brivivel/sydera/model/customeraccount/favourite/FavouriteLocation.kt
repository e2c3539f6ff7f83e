/*
 * Pairs a location with a display name as a serializable favourite.
 */
package com.brivivel.sydera.model.customeraccount.favourite

import com.brivivel.sydera.model.common.SCLocation
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteLocation(val location: SCLocation, val name: String) : FavouriteData() {

    /**
     * Preset names; the constructor still accepts any string.
     */
    companion object {
        const val WORK = "Work"
        const val HOME = "Home"
    }
}
