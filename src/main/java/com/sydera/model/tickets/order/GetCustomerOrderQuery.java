/*
 * Builds the JSON body that asks for a customer's orders. The request object is created along with
 * the query, and the constructor only sets its customer id. Jackson writes the request under the
 * GetCustomerOrdersRequest key, with a fresh Header.
 */
package com.sydera.model.tickets.order;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.customeraccount.Header;

public class GetCustomerOrderQuery {

	@JsonProperty("GetCustomerOrdersRequest")
	GetCustomerOrderRequest request = new GetCustomerOrderRequest();

	public GetCustomerOrderQuery(String customerUuid) {
		request.setCustomerUuid(customerUuid);
	}

	/**
	 * A null customer id is left out of the JSON.
	 */
	@JsonInclude(JsonInclude.Include.NON_NULL)
	public static class GetCustomerOrderRequest {

		private String customerUuid;
		private final Header header = new Header();

		public GetCustomerOrderRequest(String customerUuid) {
			this.customerUuid = customerUuid;
		}

		public GetCustomerOrderRequest() {
		}

		public void setCustomerUuid(String customerUuid) {
			this.customerUuid = customerUuid;
		}

		public Header getHeader() {
			return header;
		}

		public String getCustomerUuid() {
			return customerUuid;
		}
	}
}
