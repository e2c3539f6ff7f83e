/*
 * Serializable form descriptor of three strings, each serialized under a key identical to its
 * property name.
 */
package com.brivivel.sydera.views.menu

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormDataFields(
    @SerialName("formId")
    val formId: String,
    @SerialName("formName")
    val formName: String,
    @SerialName("formType")
    val formType: String
)
