package com.brivivel.sydera.model.sckml

import kotlinx.serialization.Serializable
import nl.adaptivity.xmlutil.serialization.XmlSerialName

/**
 * Each child element is optional and stays null when absent, so a placemark can carry a line, a
 * point, both or neither.
 */
@Serializable
@XmlSerialName("Placemark")
data class Placemark(
    var name: Name? = null,

    var styleUrl: StyleUrl? = null,
    /*
   Defines a connected set of line segments. Use LineString to specify a path or route.
   */
    var lineString: LineString? = null,
    /*
   Defines a single point in a 3D space.
    */
    var point: Point? = null,
) : DocumentElement(),
    java.io.Serializable {
}
