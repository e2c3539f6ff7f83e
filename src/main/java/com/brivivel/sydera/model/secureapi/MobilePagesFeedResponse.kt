/*
 * Page feed read from the getTerms key, searched by ID using the companion's page ID constants.
 */
package com.brivivel.sydera.model.secureapi

import com.brivivel.sydera.model.common.BaseHeaderResponse
import kotlinx.serialization.SerialName
import java.io.Serializable

/**
 * Fully qualified since java.io.Serializable shares the simple name.
 */
@kotlinx.serialization.Serializable
data class MobilePagesFeedResponse(
    @SerialName("getTerms")
    var pages: List<MobilePagesFeedObject> = emptyList()
) : BaseHeaderResponse(), Serializable {

    /**
     * First match wins, so later duplicate IDs are ignored; null if none match.
     */
    fun getObjectWithId(pageID: String): MobilePagesFeedObject? =
        pages.firstOrNull { it.pageID == pageID }

    companion object {
        const val PAGE_ID_ABOUT = "1"
        const val PAGE_ID_MENU_TERMS_AND_CONDITIONS = "2"
        const val PAGE_ID_PAYMENT_TERMS_AND_CONDITIONS = "3"
        const val PAGE_ID_PRIVACY_POLICY = "4"
        const val PAGE_ID_PAY_AS_YOU_GO_TERMS_AND_CONDITIONS = "5"
    }
}
