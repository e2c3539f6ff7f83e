/*
 * Serializable response adding a nullable userAppCode to what BaseHeaderResponse holds; it stays
 * null when the payload omits that key.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetUserAppCodeResponse(
    @SerialName("userAppCode")
    var userAppCode: String? = null
) : BaseHeaderResponse()
