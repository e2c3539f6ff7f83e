/*
 * Holds a styleUrl element's text; XmlValue maps content to the element's body rather than to a
 * child or attribute.
 */
package com.brivivel.sydera.model.sckml

import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@XmlSerialName("styleUrl")
@Serializable
data class StyleUrl(
    @XmlValue
    val content: String
): JavaSerializable
