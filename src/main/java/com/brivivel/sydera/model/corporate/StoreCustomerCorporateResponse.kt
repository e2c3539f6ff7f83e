/*
 * Response to storing a corporate customer, whose success depends only on whether any error
 * entries were received. Errors may arrive as a top-level "Error" array or under "Error" inside
 * the header map. Whichever of the two Jackson sets last wins.
 */
package com.brivivel.sydera.model.corporate

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSetter
import com.brivivel.core.model.secureapi.ErrorInfo
import com.brivivel.core.model.secureapi.OperationResponse
import com.brivivel.core.utils.CollectionUtils
import java.io.Serializable

open class StoreCustomerCorporateResponse constructor() : OperationResponse,
    Serializable {

    @JsonProperty("codeStatus")
    var codeStatus: String? = null

    @JsonProperty("Error")
    private var errorInfoList: ArrayList<ErrorInfo>? = null

    @JsonSetter("header")
    fun setHeader(map: Map<String, ArrayList<ErrorInfo>>) {
        // A header without an "Error" entry sets the list to null, which clears any errors set
        // earlier.
        errorInfoList = map["Error"]
    }

    @JsonProperty("result")
    var result: Boolean = false


    override val errorInfo: ErrorInfo?
        get() = if (!CollectionUtils.isEmpty(errorInfoList)) errorInfoList!![0] else null

    fun hasErrors(): Boolean =
        errorInfoList != null && errorInfoList!!.size > 0


    /**
     * Ignores result and codeStatus, and an empty error list counts as success.
     */
    override fun success(): Boolean =
         !hasErrors()

}
