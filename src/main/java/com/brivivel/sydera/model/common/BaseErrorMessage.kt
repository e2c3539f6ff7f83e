/*
 * Holds an error's id and description, read by Gson from the JSON keys "id" and "description";
 * both may be null.
 */
package com.brivivel.sydera.model.common

import com.google.gson.annotations.SerializedName

data class BaseErrorMessage(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("description")
    val description: String? = null
)
