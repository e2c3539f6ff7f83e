/*
 * Typed customer-orders result that adds the order list to TicketsResponse.
 */
package com.sydera.model.tickets.order;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.tickets.TicketsResponse;

import java.util.List;
import java.util.Map;

public class GetCustomerOrderResponse extends TicketsResponse {

	@JsonProperty("customerOrders")
	List<CustomerOrder> customerOrders;

	public List<CustomerOrder> getCustomerOrders() {
		return customerOrders;
	}

	/**
	 * The list arrives nested, as customerOrders holding a customerOrder array, so this setter
	 * keeps only that key's list; if the key is missing, the list stays null.
	 */
	public void setCustomerOrders(Map<String,List<CustomerOrder>> customerOrdersMap) {
		this.customerOrders = customerOrdersMap.get("customerOrder");
	}
}
