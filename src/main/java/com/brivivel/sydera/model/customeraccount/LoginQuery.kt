/*
 * Serializes the credentials only nested under a LoginRequest key.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class LoginQuery (
    @field:JsonIgnore var email: String? = null,
    @field:JsonIgnore var password: String? = null
) {
    /**
     * Built at construction, so later email or password changes don't reach it.
     */
    @JsonProperty("LoginRequest")
    val loginRequest = LoginRequest(this.email, this.password)
}
