/*
 * Maps an XML Point element to a class whose coordinates are required.
 */
package com.brivivel.sydera.model.sckml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@Serializable
@XmlSerialName("Point")
data class Point(
    val coordinates: Coordinates
) : java.io.Serializable {
}
