/*
 * Parcelable code and label pair naming a device type; ALL is a shared instance built from
 * FormFactorType.ALL.
 */
package com.brivivel.sydera.model.contactless

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FormFactor(
    val code: String,
    val label: String

) : Parcelable {

    companion object {

        val ALL = FormFactor(
            FormFactorType.ALL.code,
            FormFactorType.ALL.label
        )
    }
}
