/*
 * Groups tickets that share a name, passenger class and usage type, filled from JSON either
 * directly under a "ticket" wrapper or by flattening fulfilment and sales-channel groups into one
 * list.
 */
package com.sydera.model.tickets;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.sydera.utils.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
public class TicketGroup implements Cacheable, Serializable {

	String ticketName;
	PassengerClass.Code ticketPassengerClass;
	String ticketProductType;
	Ticket.UsageType ticketUsageType;
	String ticketValidityDescription;
	String ticketZoneMap;
	String termsAndConditions;
	boolean isRecurring;
	List<Ticket> tickets;
	FulfilmentSalesChannelsGroups fulfilmentSalesChannelsGroupsList;


	/**
	 * Unwraps the list under "ticket"; setFulfilmentSalesChannelsGroupsList replaces it, so
	 * whichever setter runs last decides the tickets.
	 */
	public void setTickets(Map<String, List<Ticket>> ticketsCollection) {
		this.tickets = ticketsCollection.get("ticket");
	}


	@Override
	public int estimatedSizeClass() {
		// Null or empty counts as 1, otherwise one per ticket: three tickets give 3.
		return tickets != null && !tickets.isEmpty() ? tickets.size() : 1;
	}

	public void setFulfilmentSalesChannelsGroupsList(FulfilmentSalesChannelsGroups fulfilmentSalesChannelsGroupsList) {
		this.fulfilmentSalesChannelsGroupsList = fulfilmentSalesChannelsGroupsList;

		// Starts a fresh list and concatenates every group's passenger tickets in group order.
		this.tickets = new ArrayList<Ticket>();
		for (FulfilmentSalesChannelsGroups.FulfilmentSalesChannelsGroupsList fulfilmentSalesChannelsGroupsListItem : this.fulfilmentSalesChannelsGroupsList.getFulfilmentSalesChannelsGroups()) {
			this.tickets.addAll(fulfilmentSalesChannelsGroupsListItem.getPassengersTicketsList().getPassengerTicket());
		}
	}

	public void setTermsAndConditions(String termsAndConditions) {
		// Keeps the first non-empty value, so a value set by setMobileTermsAndConditions is never
		// overwritten by this setter, whichever runs first.
		if (TextUtils.isEmpty(this.termsAndConditions)) {
			this.termsAndConditions = termsAndConditions;
		}
	}
	@Keep
	public void setMobileTermsAndConditions(String termsAndConditions) {
		this.termsAndConditions = termsAndConditions;
	}

}
