/*
 * Pairs main and secondary text of a search result; absent keys decode to default-constructed
 * objects rather than null.
 */
package com.brivivel.sydera.model.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StructuredFormat(
    @SerialName("mainText")
    var mainText: MainText? = MainText(),
    @SerialName("secondaryText")
    var secondaryText: SecondaryText? = SecondaryText()
)
