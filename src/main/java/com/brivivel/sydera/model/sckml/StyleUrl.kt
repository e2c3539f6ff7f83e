package com.brivivel.sydera.model.sckml

import cn.XmlSerialName
import cn.XmlValue
import gm.Serializable
import java.io.Serializable as JavaSerializable

/**
 * The string is the element's text content, not an attribute or child element.
 */
@XmlSerialName("styleUrl")
@Serializable
data class StyleUrl(
    @XmlValue
    val content: String
): JavaSerializable
