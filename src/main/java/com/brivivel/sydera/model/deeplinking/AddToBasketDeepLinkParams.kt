/*
 * A Parcelable holder for the ticket list that an add-to-basket deep link carries.
 */
package com.brivivel.sydera.model.deeplinking

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddToBasketDeepLinkParams(val ticketsInfo: List<TicketDeepLinkInfo>): Parcelable
