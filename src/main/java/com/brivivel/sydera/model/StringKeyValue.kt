/*
 * Pairs a string key with an optional, mutable string value.
 */
package com.brivivel.sydera.model

data class StringKeyValue(
    var keyValue: String = "",
    var value: String? = null
)
