package com.brivivel.sydera.model.sckml

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable
import kotlinx.serialization.Transient
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Maps the KML Document element. Only placemarks reach elements, so styles stay private and unused
 * outside serialization; elements is rebuilt on construction rather than read from XML.
 */
@KSerializable
@XmlSerialName(value = "Document")
data class Document(
    private val placemarks: List<Placemark>,
    private val styles: List<StyleMap>
) : Serializable {
    // Placemarks exposed as generic document elements; not part of the serialized form
    @Transient
    val elements: List<DocumentElement> = ArrayList<DocumentElement>() + placemarks
}
