/*
 * KML coordinates element that keeps its whole text body as one string.
 */
package com.brivivel.sydera.model.sckml

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName
import nl.adaptivity.xmlutil.serialization.XmlValue

@KSerializable
@XmlSerialName(value = "coordinates")
data class Coordinates(
    @XmlValue
    val content: String
) : Serializable
