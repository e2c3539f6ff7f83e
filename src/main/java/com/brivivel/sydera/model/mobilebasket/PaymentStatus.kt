/*
 * Three serializable payment outcomes, each encoded under the same text as its constant name.
 */
package com.brivivel.sydera.model.mobilebasket

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class PaymentStatus {
    @SerialName("SUCCESS") SUCCESS,
    @SerialName("FAIL") FAIL,
    @SerialName("AUTH_REQUIRED") AUTH_REQUIRED
}
