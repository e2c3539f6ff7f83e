/*
 * A result for a bus-service lookup, carrying the request id, the message block and the matched
 * services.
 */
package com.sydera.model.busservice;

import com.sydera.model.common.ResponseMessagesObject;
import com.sydera.model.common.TisResult;
import com.sydera.model.itinerary.Service;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ServiceResult implements TisResult {
	private String requestId;
	private ResponseMessagesObject responseMessages;
	private List<Service> services;

	/**
	 * Unwraps the list stored under the "Service" key; if that key is absent, any earlier value of
	 * services is kept.
	 */
	public void setServices(Map<String, List<Service>> services) {
		if (services.containsKey("Service")) {
			this.services = services.get("Service");
		}
	}
}
