/*
 * Wraps a nullable list of FormFactorDto under the serial name "formFactor", which stays null when
 * the key is missing.
 */
package com.brivivel.sydera.model.customeraccount

import java.util.ArrayList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FormFactorItemsDto(
    @SerialName("formFactor")
    var formFactors: ArrayList<FormFactorDto>? = null
)
