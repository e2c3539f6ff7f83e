/*
 * Device types, each with a code and display label for FormFactor.
 */
package com.brivivel.sydera.model.contactless

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FormFactorType(val code: String, val label: String) {

    /**
     * ALL has no SerialName, so it serializes by its constant name, unlike the others.
     */
    ALL("all", "All"),

    @SerialName("card")
    CARD("card", "Contactless card"),

    @SerialName("mobile phone")
    MOBILE_PHONE("mobile phone", "Smartphone"),

    @SerialName("watch")
    WATCH("watch", "Smartwatch"),

    @SerialName("other")
    OTHER("other", "Other")
}
