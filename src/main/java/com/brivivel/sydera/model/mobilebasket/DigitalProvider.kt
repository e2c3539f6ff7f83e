/*
 * Digital wallet providers serialized under lowercase wire names; Google is the only one.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class DigitalProvider {
    @SerialName("google")
    GOOGLE
}
