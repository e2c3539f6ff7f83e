/*
 * Describes one row of the search list: its icon, name and click callback, an optional extra label
 * and action, the location or service it refers to, its address, whether it comes from history,
 * and whether it is a header or a cell.
 */
package com.brivivel.sydera.views.picker.search

import androidx.annotation.DrawableRes
import com.brivivel.sydera.model.common.SCLocation
import com.brivivel.sydera.model.itinerary.Service

data class SearchRowDescriptor(
    @DrawableRes
    var iconResId: Int = 0,
    var name: String? = null,
    var callback: SearchRowCallback? = null,
    var extraName: String? = null,
    var extraCallback: SearchRowCallback? = null,
    var scLocation: SCLocation = SCLocation(),
    var service: Service? = null,
    var address: String? = null,
    var isHistory: Boolean = false,
    var type: LocationPickerRowDescriptorType? = LocationPickerRowDescriptorType.CELL) {

    enum class LocationPickerRowDescriptorType {
        HEADER,
        CELL
    }
}
