/*
 * Query envelope that nests one private GetUserAppCodeRequest under a key of the same name.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetUserAppCodeQuery(
    @SerialName("GetUserAppCodeRequest")
    private val request : GetUserAppCodeRequest
)
