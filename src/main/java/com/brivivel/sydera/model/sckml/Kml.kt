/*
 * Root kml element in the KML 2.2 namespace, whose document child defaults to null and can be
 * reassigned.
 */
package com.brivivel.sydera.model.sckml

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

@KSerializable
@XmlSerialName(value = "kml", namespace = "http://www.opengis.net/kml/2.2")
data class Kml(var document: Document? = null) : Serializable
