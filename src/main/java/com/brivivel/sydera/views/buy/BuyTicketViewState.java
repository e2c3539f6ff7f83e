/*
 * Empty, parcel-annotated view state for the buy-ticket screen; holds no data.
 */
package com.brivivel.sydera.views.buy;

import com.brivivel.sydera.logic.mvp.ViewState;

import org.parceler.Parcel;

@Parcel
public final class BuyTicketViewState implements ViewState {
}
