package com.brivivel.sydera.model.common

import w4.c_2

/**
 * Both fields default to null, so either may be absent.
 */
data class BaseErrorMessage(
    @c_2("id")
    val id: String? = null,
    @c_2("description")
    val description: String? = null
)
