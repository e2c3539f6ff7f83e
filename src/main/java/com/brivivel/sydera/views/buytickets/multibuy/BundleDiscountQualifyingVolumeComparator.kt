/*
 * Orders bundle discount settings by ascending qualifyingVolume, so sorting with it lists smaller
 * bundles before larger ones.
 */
package com.brivivel.sydera.views.buytickets.multibuy

import com.brivivel.core.model.tickets.BundleDiscountSettings

class BundleDiscountQualifyingVolumeComparator<T> : Comparator<BundleDiscountSettings> {
    override fun compare(o1: BundleDiscountSettings, o2: BundleDiscountSettings): Int =
        compareValues(o1.qualifyingVolume, o2.qualifyingVolume)
}
