/*
 * Wraps a favourite-alert request so that it serializes as an object whose single field is named
 * SetFavouriteAlertRequest.
 */
package com.brivivel.sydera.model.customeraccount

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SetFavouriteAlertQuery constructor(
        @SerialName ("SetFavouriteAlertRequest") private val request: SetFavouriteAlertRequest) : java.io.Serializable
