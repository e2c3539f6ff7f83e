/*
 * Holds one product's attributes for an analytics ecommerce event and turns them into the Bundle
 * that Firebase Analytics expects. Every field is optional. toBundle writes fixed affiliation and
 * brand values, the standard item parameters, three custom journey keys and any numeric values
 * that are set. The companion helper turns a ticket fulfilment type into label text for these
 * fields.
 */
package com.brivivel.sydera

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.brivivel.core.model.tickets.Ticket

data class EcommerceItem @JvmOverloads constructor(val itemListId : String? = null,
                         val itemListName : String? = null,
                         val itemId : String? = null,
                         val itemName : String? = null,
                         val index : Int? = null,
                         val itemCategory : String? = null,
                         val itemCategory2 : String? = null,
                         val itemCategory3 : String? = null,
                         val itemCategory4 : String? = null,
                         val itemCategory5 : String? = null,
                         val itemVariant : String? = null,
                         val price: Double? = null,
                         val quantity: Int? = null,
                         val origin: String? = null,
                         val destination: String? = null,
                         val method: String? = null,
                         val discountValue: Float? = null) {

    fun toBundle() : Bundle {
        val bundle = Bundle()

        bundle.putString(FirebaseAnalytics.Param.AFFILIATION, "Android_brivivel")
        bundle.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Brivivel")
        // String values are put in even when they are null, so the key is still present, with a
        // null value.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemCategory)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, itemCategory2)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, itemCategory3)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY4, itemCategory4)
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY5, itemCategory5)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_ID, itemListId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, itemListName)
        bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemVariant)

        bundle.putString("journey_from", origin)
        bundle.putString("journey_to", destination)
        bundle.putString("method", method)

        // Numeric values are added only when set, because Bundle's primitive putters cannot hold
        // null; an unset price leaves PRICE absent rather than storing zero.
        discountValue?.let { bundle.putFloat("discount", it)  }
        price?.let { bundle.putDouble(FirebaseAnalytics.Param.PRICE, it) }
        index?.let { bundle.putInt(FirebaseAnalytics.Param.INDEX, it) }
        quantity?.let { bundle.putInt(FirebaseAnalytics.Param.QUANTITY, it) }

        return bundle
    }

    companion object {
        fun fromFulfilmentType(type: Ticket.FulfilmentType?) : String {
            // MTicket gives "M_TICKET"; any other value gives its toString() through the template,
            // and null gives "null".
            return if (type == Ticket.FulfilmentType.MTicket)
                "M_TICKET"
            else
                "$type"
        }
    }
}
