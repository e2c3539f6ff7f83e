/*
 * Maps an XML name element to a class holding its text as a plain string.
 */
package com.brivivel.sydera.model.sckml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@Serializable
@XmlSerialName("name")
data class Name(
    @XmlValue val content: String
) : java.io.Serializable {
}
