/*
 * Wraps the bundle discount settings listed under the "bundleDiscountSettings" key, also usable
 * with Java serialization.
 */
package com.brivivel.core.model.tickets

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
data class BundleDiscountSettingsList(
    @SerialName("bundleDiscountSettings")
    val bundleDiscountSettingsList: List<BundleDiscountSettings>
) : java.io.Serializable
