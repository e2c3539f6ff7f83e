/*
 * Carries a favourite's identifier and whether alerts should be sent, plus a header that defaults
 * to a new BaseHeader. All fields are private, so they are reached only through serialization.
 */
package com.brivivel.sydera.model.customeraccount

import com.brivivel.sydera.model.common.BaseHeader
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SetFavouriteAlertRequest constructor(
        @SerialName("favouriteUuid") private val favouriteUuid: String,
        @SerialName("sendAlerts") private val sendAlerts: Boolean,
        @SerialName("header") private val header: BaseHeader = BaseHeader()) : java.io.Serializable
