/*
 * Holds a response's header and result string; isSuccessful is true only when result exactly
 * equals SUCCESS, and reading either lateinit field before it is set throws.
 */
package com.brivivel.sydera.model.common

import com.fasterxml.jackson.annotation.JsonProperty

open class BaseResultResponse {
    @JsonProperty("header")
    lateinit var header: ResponseHeader

    @JsonProperty("result")
    lateinit var result: String

    companion object {
        private const val SUCCESS = "SUCCESS"
    }

    fun isSuccessful(): Boolean {
        return result == SUCCESS
    }
}
