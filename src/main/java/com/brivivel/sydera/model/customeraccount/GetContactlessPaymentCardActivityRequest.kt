/*
 * Serializable request for one contactless card's activity over a date range given as plain
 * strings; its private properties are set only through the constructor.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * formFactor may be null, and header falls back to a new BaseHeader for each instance.
 */
@Serializable
class GetContactlessPaymentCardActivityRequest(
    @SerialName("customerUuid")
    private val customerUuid: String,
    @SerialName("contactlessCardUuid")
    private val contactlessCardUuid: String,
    @SerialName("startDate")
    private val startDate: String,
    @SerialName("endDate")
    private val endDate: String,
    @SerialName("formFactor")
    private val formFactor: String?,
    @SerialName("header")
    private var header: BaseHeader = BaseHeader(),
)
