/*
 * Pairs a form factor code, named "formFactor", with its operational days; each field defaults to
 * null when absent.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FormFactorOperationalDaysDto(
    @SerialName("formFactor")
    var formFactorCode: String? = null,
    @SerialName("operationalDays")
    var operationalDaysObject: OperationalDaysDto? = null
)
