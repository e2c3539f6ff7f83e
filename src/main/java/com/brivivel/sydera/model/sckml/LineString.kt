/*
 * LineString element wrapping one required coordinates child, serializable to XML and through Java
 * serialization.
 */
package com.brivivel.sydera.model.sckml

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@KSerializable
@XmlSerialName(value = "LineString")
data class LineString(
    val coordinates: Coordinates
) : Serializable
