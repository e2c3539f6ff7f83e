/*
 * Pairs a survey id with descriptive ticket fields for kotlinx.serialization JSON mapping.
 */
package com.brivivel.sydera.model.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is non-null with no default, so decoding fails when any key is missing or null.
 */
@Serializable
data class CanTakeSurvey(
    @SerialName("ticketName")
    val ticketName: String,
    @SerialName("surveyId")
    val surveyId: Int,
    @SerialName("ticketUuid")
    val ticketUuid: String,
    @SerialName("ticketProductType")
    val ticketProductType: String,
    @SerialName("ticketPassengerClass")
    val ticketPassengerClass: String,
    @SerialName("durationCategory")
    val durationCategory: String
)
