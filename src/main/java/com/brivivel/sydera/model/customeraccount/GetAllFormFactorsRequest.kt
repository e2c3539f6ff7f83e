/*
 * Request body holding only a default BaseHeader under the header key; kotlinx writes it only when
 * the Json instance encodes defaults.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetAllFormFactorsRequest {
    @SerialName("header")
    private val header: BaseHeader = BaseHeader()
}
