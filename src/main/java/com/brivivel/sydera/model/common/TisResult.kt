/*
 * Open base result that carries an optional ResponseMessages block, which stays null when the
 * payload omits that key.
 */
package com.brivivel.sydera.model.common

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
open class TisResult {
    @SerialName("ResponseMessages")
    var responseMessages: ResponseMessages? = null
}
