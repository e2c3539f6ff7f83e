/*
 * Decodes the reply to a corporate travel association request into a success flag, two optional
 * messages and the header inherited from BaseHeaderResponse. The first error in that header is
 * turned into one of a fixed set of error kinds, for branching on failures.
 */
package com.brivivel.sydera.model.corporate

import com.brivivel.sydera.model.common.BaseHeaderResponse
import com.brivivel.sydera.model.common.ResponseErrorMessage
import com.brivivel.sydera.model.common.ResponseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreCustomerCorporateTravelAssociationResponse(
    @SerialName("result")
    val result: Boolean?,
    @SerialName("msg1")
    val firstMessage: String? = null,
    @SerialName("msg2")
    val secondMessage: String? = null,
) : BaseHeaderResponse() {
    enum class ErrorType {
        SCHEME_ID_INVALID,
        SCHEME_ID_CANNOT_JOIN,
        VERIFICATION_CODE_EXPIRED,
        VERIFICATION_CODE_INVALID,
        VERIFICATION_CODE_ATTEMPTS_EXCEEDED,
        UNKNOWN,
    }

    /**
     * Checks only the first error's id. A missing header, no errors or an unlisted id gives
     * UNKNOWN, and both CAB24 and CAD65 give SCHEME_ID_INVALID.
     */
    fun getErrorType(): ErrorType {
        return when (firstError?.id) {
            "CAB23" -> ErrorType.SCHEME_ID_CANNOT_JOIN
            "CAB24" -> ErrorType.SCHEME_ID_INVALID
            "CAB54" -> ErrorType.VERIFICATION_CODE_INVALID
            "CAB55" -> ErrorType.VERIFICATION_CODE_ATTEMPTS_EXCEEDED
            "CAB56" -> ErrorType.VERIFICATION_CODE_EXPIRED
            "CAD65" -> ErrorType.SCHEME_ID_INVALID
            else -> ErrorType.UNKNOWN
        }
    }

    /**
     * Computed on each read. It is null when the header or its error list is missing or empty.
     */
    val firstError: ResponseErrorMessage?
        get() = header?.errorResults?.firstOrNull()
}
