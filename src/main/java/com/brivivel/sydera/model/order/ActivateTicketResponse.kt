/*
 * Holds a serialized response whose dates arrive as strings under their JSON names and are turned
 * into Date values when the object is built.
 */
package com.brivivel.sydera.model.order

import com.brivivel.core.utils.DateUtils2
import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import java.util.Date

/**
 * Any field missing from the JSON defaults to null, and remainingActivations to 0.
 */
@Serializable
data class ActivateTicketResponse(
    var field3: String? = null,
    var field4: String? = null,
    var field5: String? = null,
    var field6: String? = null,
    var field7: String? = null,
    var field8: String? = null,
    var field11: String? = null,
    var field14: String? = null,
    @SerialName("validFromUTC")
    var validFromUTCWrapper: String? = null,

    @SerialName("validToUTC")
    var validToUTCWrapper: String? = null,

    var remainingActivations: Int = 0,
    @SerialName("activationDate")
    var activationDateWrapper: String? = null,

): BaseHeaderResponse() {
    /**
     * Set once at construction from the wrapper; later wrapper changes do not update it, and it is
     * not serialized.
     */
    @Transient
    var validFromUTC: Date? = DateUtils2.parseToDate(validFromUTCWrapper)
    /**
     * Derived the same way from validToUTCWrapper.
     */
    @Transient
    var validToUTC: Date? = DateUtils2.parseToDate(validToUTCWrapper)
    /**
     * Derived the same way from activationDateWrapper.
     */
    @Transient
    var activationDate: Date? = DateUtils2.parseToDate(activationDateWrapper)
}
