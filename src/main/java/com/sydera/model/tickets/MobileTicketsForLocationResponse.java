/*
 * Holds a mobile-ticket lookup result as ticket groups keyed by duration category, stamped with
 * the time the object was created for the cache. setDurationCategoryGroupsList unwraps the
 * "durationCategoryGroup" list and handles each group's ticket groups before storing them. It
 * filters them, removes tickets that repeat a passenger class and writes the group's duration
 * category onto the tickets. The LinkedHashMap keeps categories in the order they first arrive.
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.utils.cache.Cacheable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MobileTicketsForLocationResponse extends TicketsResponse implements Cacheable {
    private final Date requestTimestamp = new Date(System.currentTimeMillis());
    Map<DurationCategoryCode, List<TicketGroup>> ticketGroupsByDurationCategoryMap = new LinkedHashMap<>();

    public Date getRequestTimestamp() {
        return requestTimestamp;
    }

    public Map<DurationCategoryCode, List<TicketGroup>> getTicketGroupsByDurationCategoryMap() {
        return ticketGroupsByDurationCategoryMap;
    }

    public void setDurationCategoryGroupsList(Map<String, List<DurationCategoryGroup>> durationCategoryGroupsList) {
        // The argument must be non-null; a missing "durationCategoryGroup" entry leaves the map
        // empty. A category seen twice keeps its first position but takes the later group's list,
        // and a group with no ticket groups stores null as its value.
        List<DurationCategoryGroup> durationCategoryGroups = durationCategoryGroupsList.get("durationCategoryGroup");

        if (durationCategoryGroups != null) {
            for (DurationCategoryGroup durationCategoryGroup : durationCategoryGroups) {
                ticketGroupsByDurationCategoryMap.put(durationCategoryGroup.getDurationCategoryGroupName(),
                        filterTicketGroups(durationCategoryGroup.getTicketGroups(), durationCategoryGroup.getDurationCategoryGroupName()));
            }
        }
    }

    @Override
    public int estimatedSizeClass() {
        // Reports the number of duration categories held, falling back to 1 only if the map is
        // null.
        return ticketGroupsByDurationCategoryMap != null ?  ticketGroupsByDurationCategoryMap.size() : 1;
    }

    /**
     * Returns null, not an empty list, for null or empty input. Groups without a ticket name are
     * left out of the result, yet their tickets still get the duration category, since that call
     * sits outside the if.
     */
    private List<TicketGroup> filterTicketGroups(List<TicketGroup> ticketGroups, DurationCategoryCode durationCategoryCode) {
        if (ticketGroups != null && ticketGroups.size() > 0) {
            List<TicketGroup> filteredTicketGroup = new ArrayList<>();

            for (TicketGroup ticketGroup : ticketGroups) {
                if (ticketGroup != null && ticketGroup.getTicketName() != null) {
                    removeDuplicatePassengerClasses(ticketGroup);
                    filteredTicketGroup.add(ticketGroup);
                }

                setDurationCategoryForTickets(ticketGroup, durationCategoryCode);
            }
            return filteredTicketGroup;
        } else {
            return null;
        }
    }

    /**
     * Keeps the first ticket for each passenger class string and removes later ones through the
     * iterator, which the tickets list must support. Example: ADULT, CHILD, ADULT leaves ADULT,
     * CHILD. A null class string counts as a value like any other, so only the first null
     * survives.
     */
    private void removeDuplicatePassengerClasses(TicketGroup ticketGroup) {
        if (ticketGroup != null) {
            HashSet<String> passengerClasses = new HashSet<>();

            if (ticketGroup.getTickets() != null) {
                Iterator<Ticket> iterator = ticketGroup.getTickets().iterator();
                while (iterator.hasNext()) {
                    Ticket ticket = iterator.next();

                    if (!passengerClasses.add(ticket.getPassengerClassString())) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    private void setDurationCategoryForTickets(TicketGroup ticketGroup, DurationCategoryCode durationCategoryCode) {
        if (ticketGroup != null && ticketGroup.getTickets() != null) {
            for (Ticket ticket : ticketGroup.getTickets()) {
                ticket.setDurationCategory(durationCategoryCode);
            }
        }
    }

    /**
     * Mirrors one JSON duration category group, whose ticket groups arrive wrapped as
     * {"ticketGroup": [...]} and are unwrapped by setTicketGroupsList.
     * ticketGroupForProductTypeMap is kept out of JSON.
     */
    public static class DurationCategoryGroup implements Serializable {
        @JsonProperty(value = "durationCategoryGroupName")
        DurationCategoryCode durationCategoryGroupName;

        @JsonProperty(value = "ticketGroupsList")
        List<TicketGroup> ticketGroups;

        @JsonIgnore
        HashMap<String, List<TicketGroup>> ticketGroupForProductTypeMap = new HashMap<String, List<TicketGroup>> ();

        public DurationCategoryCode getDurationCategoryGroupName() {
            return durationCategoryGroupName;
        }

        public List<TicketGroup> getTicketGroups() {
            return ticketGroups;
        }

        public HashMap<String, List<TicketGroup>> getTicketGroupForProductTypeMap() {
            return ticketGroupForProductTypeMap;
        }

        public void setTicketGroupsList(Map<String, List<TicketGroup>> ticketGroupsList) {
            // A wrapper without a "ticketGroup" key sets the list to null, which
            // filterTicketGroups turns into a null map value.
            this.ticketGroups = ticketGroupsList.get("ticketGroup");
        }
    }
}
