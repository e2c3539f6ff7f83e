/*
 * Represents the response to audit-event requests, adding only Serializable to TicketsResponse.
 */
package com.brivivel.sydera.model.tickets;

import com.brivivel.core.model.secureapi.TicketsResponse;

import java.io.Serializable;

public class AuditEventsResponse extends TicketsResponse implements Serializable {

}
