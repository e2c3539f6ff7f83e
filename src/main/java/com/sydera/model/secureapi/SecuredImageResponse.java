/*
 * Adds no members to TicketsResponse; it gives the secured-image call its own serializable
 * response type.
 */
package com.sydera.model.secureapi;

import com.sydera.model.tickets.TicketsResponse;

import java.io.Serializable;

public class SecuredImageResponse extends TicketsResponse implements Serializable {
}
