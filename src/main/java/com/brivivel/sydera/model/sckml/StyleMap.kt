/*
 * Maps an XML element named Style that carries an id, and can be stored by both kotlinx and Java
 * serialization.
 */
package com.brivivel.sydera.model.sckml

import nl.adaptivity.xmlutil.serialization.XmlSerialName
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@XmlSerialName("Style")
@Serializable
data class StyleMap(
    @XmlSerialName("id")
    val id: String
): DocumentElement(), JavaSerializable
