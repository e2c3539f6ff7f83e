/*
 * Response carrying the list of opco items plus a notChanged flag. Lombok's @Data generates
 * accessors, equals, hashCode and toString, and @AllArgsConstructor adds a constructor taking both
 * fields. hasErrors is replaced with a check on the list alone.
 */
package com.sydera.model.secureapi;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sydera.model.database.opco.OpcoItem;
import com.sydera.model.tickets.TicketsResponse;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

@Data
@AllArgsConstructor
public class OpcoFeedResponse extends TicketsResponse implements Serializable{
	
	@Getter
	List<OpcoItem> opcoItems;
	
	/**
	 * Excluded from JSON, so it is only ever set from code.
	 */
	@Getter
	@JsonIgnore
	private boolean notChanged = false;

	public OpcoFeedResponse() {
		
	}

    public void setNotChanged(boolean notChanged) {
        this.notChanged = notChanged;
    }

	public void setOpcoItems(List<OpcoItem> opcoItems) {
		this.opcoItems = opcoItems;
	}
	
	@Override
	// an empty (but present) list of opcos counts as an error
	public boolean hasErrors() {
		// Does not consult the inherited error state: a null list gives false, and only a present
		// list with size 0 gives true.
		return opcoItems != null && opcoItems.size() < 1;
	}
}
