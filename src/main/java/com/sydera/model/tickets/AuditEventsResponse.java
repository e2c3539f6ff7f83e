/*
 * Response to an audit events submission; it adds nothing beyond the fields shared by
 * TicketsResponse.
 */
package com.sydera.model.tickets;

import java.io.Serializable;

public class AuditEventsResponse extends TicketsResponse implements Serializable {
}
