/*
 * Holds a serialized form factor's code and label and converts them to a FormFactor.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.contactless.FormFactor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FormFactorDto(
        @SerialName("code") var code: String? = null,
        @SerialName("label") var label: String? = null) {

    fun toFormFactor(): FormFactor? {
        // Local copies of the mutable vars let the null checks smart-cast; either missing yields
        // null.
        val l = label
        val c = code
        return if (l != null && c != null) FormFactor(c, l) else null
    }
}
