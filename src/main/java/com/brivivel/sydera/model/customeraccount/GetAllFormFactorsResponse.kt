/*
 * Extends the header response with form-factor items read from the formFactors key, left null when
 * absent.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetAllFormFactorsResponse(
    @SerialName("formFactors") var formFactorsObject: FormFactorItemsDto? = null
) : BaseHeaderResponse() {
}
