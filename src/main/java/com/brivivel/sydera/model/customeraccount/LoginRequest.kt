/*
 * Login credentials serialized by Jackson; email and password default to null and a default Header
 * is always attached.
 */
package com.brivivel.sydera.model.customeraccount

import com.fasterxml.jackson.annotation.JsonProperty

data class LoginRequest(@JsonProperty("email") var email: String? = null,
                        @JsonProperty("password") var password: String? = null,
                        @JsonProperty("header") var header: Header? = Header()
)
