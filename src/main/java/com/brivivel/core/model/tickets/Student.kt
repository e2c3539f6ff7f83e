/*
 * Carries a student's id and names between JSON and Java serialization.
 */
package com.brivivel.core.model.tickets

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields default to null, so absent JSON keys decode as null.
 */
@Serializable
data class Student(
    @SerialName("studentId")
    var studentId: String? = null,
    @SerialName("studentFirstName")
    var studentFirstName: String? = null,
    @SerialName("studentLastName")
    var studentLastName: String? = null
) : java.io.Serializable
