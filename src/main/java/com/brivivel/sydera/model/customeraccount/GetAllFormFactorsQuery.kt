/*
 * Nests the form-factor request under a GetAllFormFactorsRequest key when serialized.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetAllFormFactorsQuery(
    @SerialName("GetAllFormFactorsRequest") private val request: GetAllFormFactorsRequest
)
