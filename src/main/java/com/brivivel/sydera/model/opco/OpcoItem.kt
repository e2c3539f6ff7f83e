/*
 * Decodes one entry with a name, pipe-delimited code strings and content areas; getMergedTISCodes
 * joins both code strings into one list.
 */
package com.brivivel.sydera.model.opco

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class OpcoItem {
    @SerialName("Name")
    var name: String = ""

    @SerialName("TIS Codes")
    var tisCodes: String? = null

    @SerialName("Extra TIS Codes")
    var extraTISCodes: String? = null

    @SerialName("AVL Codes")
    var avlCodes: String? = null

    /**
     * Excluded from serialization, so decoding leaves it null until assigned.
     */
    @Transient
    var opcoCode: String? = null

    @SerialName("Content Areas")
    var contentAreas: ArrayList<ContentArea>? = null

    fun getMergedTISCodes(): List<String> {
        // Splits on a literal pipe: "A|B" and "C" give [A, B, C]; a null string adds nothing, an
        // empty one adds one empty entry.
        val tisList = tisCodes?.split("\\|".toRegex())
        val extraList = extraTISCodes?.split("\\|".toRegex())

        val finalList = arrayListOf<String>()
        tisList?.let { finalList.addAll(it) }
        extraList?.let { finalList.addAll(it) }

        return finalList
    }
}
