/*
 * Carries a student's identity and course details as optional strings defaulting to null, so JSON
 * lacking any of these keys still decodes.
 */
package com.brivivel.core.model.customer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Implements both Parcelable and java.io.Serializable, so instances can be placed in Android
 * bundles by either mechanism.
 */
@Serializable
@Parcelize
public data class Student(
    @SerialName("studentId")
    val studentId: String? = null,
    @SerialName("studentFirstName")
    val studentFirstName: String? = null,
    @SerialName("studentLastName")
    val studentLastName: String? = null,
    @SerialName("lengthOfCourse")
    val lengthOfCourse: String? = null,
    @SerialName("yearOfStudy")
    val yearOfStudy: String? = null,
    @SerialName("university")
    val university: String? = null
) : Parcelable, java.io.Serializable
