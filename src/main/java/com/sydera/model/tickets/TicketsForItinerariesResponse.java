/*
 * Deserializes the response listing itineraries, each with its ticket groups arranged by duration
 * category. As Jackson feeds durationCategoryGroup data into an Itinerary, it drops ticket groups
 * without a name and stamps every ticket in each group with that group's category, so
 * Ticket.getDurationCategory reflects the group it arrived in.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TicketsForItinerariesResponse extends TicketsResponse implements Serializable {
	@JsonProperty("itinerariesList")
	private ItinerariesList itinerariesList;

	public ItinerariesList getItinerariesList() {
		return itinerariesList;
	}

	public static class ItinerariesList implements Serializable {
		@JsonProperty("itinerary")
		private List<Itinerary> itinerary;

		public List<Itinerary> getItinerary() {
			return itinerary;
		}
	}

	public static class Itinerary implements Serializable {
		@JsonProperty("departureDateTime")
		private String departureDateTime;
		@JsonProperty("itineraryId")
		private String itineraryId;
		/**
		 * LinkedHashMap keeps the categories in the order they arrived; a repeated category
		 * replaces the earlier groups but keeps its first position.
		 */
		Map<DurationCategoryCode, List<TicketGroup>> ticketGroupsByNameMap = new LinkedHashMap<>();


		public void setDurationCategoryGroupsList(Map<String, List<MobileTicketsForLocationResponse.DurationCategoryGroup>> durationCategoryGroupsCollection) {
			// A missing "durationCategoryGroup" key yields null and leaves the map unchanged.
			List<MobileTicketsForLocationResponse.DurationCategoryGroup> durationCategoryGroups =
					durationCategoryGroupsCollection.get("durationCategoryGroup");
			if (durationCategoryGroups != null) {
				for (MobileTicketsForLocationResponse.DurationCategoryGroup prod : durationCategoryGroups) {

					ticketGroupsByNameMap.put(
							prod.getDurationCategoryGroupName(),
							filterTicketGroups(prod.getTicketGroups(), prod.getDurationCategoryGroupName())
					);

				}
			}

		}

		private List<TicketGroup> filterTicketGroups(List<TicketGroup> allTicketGroups, DurationCategoryCode groupName) {
			// Returns null, not an empty list, for null or empty input, so map values may be null.
			if (allTicketGroups != null && allTicketGroups.size() > 0) {

				List<TicketGroup> ticketGroups = new ArrayList<TicketGroup>();

				for (TicketGroup ticketGroup : allTicketGroups) {
					if (ticketGroup != null && ticketGroup.getTicketName() != null) {
						ticketGroups.add(ticketGroup);
					}
					// Runs for every group, including those just skipped for a null name; the call
					// itself ignores null groups and null ticket lists.
					setDurationCategoryForTickets(ticketGroup, groupName);
				}
				return ticketGroups;
			}

			return null;
		}

		private void setDurationCategoryForTickets(TicketGroup ticketGroup, DurationCategoryCode durationCategoryCode) {

			if (ticketGroup != null && ticketGroup.getTickets() != null) {
				for (Ticket ticket : ticketGroup.getTickets()) {
					ticket.setDurationCategory(durationCategoryCode);
				}
			}
		}

		public String getDepartureDateTime() {
			return departureDateTime;
		}

		public String getItineraryId() {
			return itineraryId;
		}

		public Map<DurationCategoryCode, List<TicketGroup>> getTicketGroupsByNameMap() {
			return ticketGroupsByNameMap;
		}
	}

}
