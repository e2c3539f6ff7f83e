/*
 * Holds a nullable list of FormFactorOperationalDaysDto under the serial name "formFactor", the
 * same key FormFactorItemsDto uses.
 */
package com.brivivel.sydera.model.customeraccount

import java.util.ArrayList

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FormFactorsDto(
    @SerialName("formFactor")
    var formFactors: ArrayList<FormFactorOperationalDaysDto>? = null
)
