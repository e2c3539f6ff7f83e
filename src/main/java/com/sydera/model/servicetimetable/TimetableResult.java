/*
 * Parsed timetable reply whose setters unwrap container maps keyed "Service", "TimetableRow",
 * "TimetableColumn" and "Event". Stop rows are kept twice: rawTimetableRows keyed by their
 * original row ordinal, and timetableRows rebuilt for the selected column. The rebuilt map holds
 * only the stops that column visits, renumbered from 0. setTimetableFromColumn switches columns by
 * clearing old events, copying the column's KML, picking the matching service and attaching each
 * event to its raw row. Column 0 is selected inside setTimetableColumns, which finds rows only if
 * setTimetableRows has already run.
 */
package com.sydera.model.servicetimetable;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sydera.model.itinerary.Service;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimetableResult implements Serializable {
	private String RequestId;
    public String KML;
	List<Service> services;
	List<TimetableColumn> timetableColumns;
	private Service service;
	
	/**
	 * Both maps hold the same TimetableBusStop objects, so renumbering and event changes made
	 * through one are seen through the other.
	 */
	private Map<Integer, TimetableBusStop> timetableRows = new HashMap<Integer, TimetableBusStop>();	
	
	private Map<Integer, TimetableBusStop> rawTimetableRows = new HashMap<Integer, TimetableBusStop>();

	
	public void setKML(String kML) {
		KML = kML;
	}
	public void setRawTimetableRows(Map<Integer, TimetableBusStop> rawTimetableRows) {
		this.rawTimetableRows = rawTimetableRows;
	}
	public void setRequestId(String requestId) {
		this.RequestId = requestId;
	}
	public void setService(Service service) {
		this.service = service;
	}
	
	public TimetableResult(){}
	public String getRequestId() {
		return RequestId;
	}
	public Service getService() {
		return service;
	}

	public List<Service> getServices() {
		return services;
	}
	
	public Map<Integer, TimetableBusStop> getTimetableRows() {
		return timetableRows;
	}
	
	public Map<Integer, TimetableBusStop> getRawTimetableRows() {
		return rawTimetableRows;
	}
	
	public String getKML() {
		return KML;
	}

    public List<TimetableColumn> getTimetableColumns() {
        return timetableColumns;
    }

	/**
	 * Returns the last " - " segment of the service description, so "Town - Airport" gives
	 * "Airport". A description without the separator is returned whole, and no service or an empty
	 * description gives "".
	 */
	public String getTowards(){
		
		if (service != null){
			String conciseDescription = service.getDescription();

			if (!TextUtils.isEmpty(conciseDescription)) {
			
                String[] delimitedStr = conciseDescription
                        .split(" - ");
                if (delimitedStr != null && delimitedStr.length > 0) {
                    String towards = delimitedStr[delimitedStr.length - 1];
                    return towards;
                }
            }
		}
		return "";
	}

    /**
     * The first service in the "Service" list becomes the current one until a column selects
     * another; a map without that key changes nothing.
     */
    public void setServices(Map<String, List<Service>> services) {
       if (services.containsKey("Service")) {
           this.services = services.get("Service");
            if (this.services.size() > 0) {
                this.service = this.services.get(0);
            }
        }
    }

    /**
     * Rows are keyed by their row ordinal in both maps, so a repeated ordinal keeps the later row.
     */
    public void setTimetableRows(Map<String, List<TimetableBusStop>> timetableT) {
        for (TimetableBusStop busstop : timetableT.get("TimetableRow")) {
            this.timetableRows.put(Integer.valueOf(busstop.getRowOrdinal()), busstop);
            this.rawTimetableRows.put(Integer.valueOf(busstop.getRowOrdinal()), busstop);
        }
    }
    
    /**
     * Selecting column 0 here depends on rawTimetableRows already being filled; otherwise
     * timetableRows ends up empty.
     */
    public void setTimetableColumns(Map<String, List<TimetableColumn>> columns) {
        timetableColumns = columns.get("TimetableColumn");
        setTimetableFromColumn(0);
    }
    
    /**
     * Example: a column with events for rows 0, 2 and 5, where row 5 is absent, gives
     * timetableRows {0: row0, 1: row2}, and row2's rowOrdinal becomes 1. That new ordinal changes
     * which visit number its live times match. An out-of-range index or missing columns return
     * false and leave all state untouched.
     */
    public boolean setTimetableFromColumn(int columnIndex) {

        if (timetableColumns != null && timetableColumns.size() > columnIndex) {
            // Clears the rows shown for the previous column, so stops missing from the new column
            // keep no stale events or live time.
            clearTimetableRowEvents();
            final TimetableColumn selectedColumn = timetableColumns.get(columnIndex);
            setKML(selectedColumn.getKML());
            setServiceFromColumn(columnIndex);

            final List<TimetableEvent> events = selectedColumn.getEvents();
            timetableRows.clear();
            int newRowOrdinal = 0;
            for (TimetableEvent event : events) {
                final TimetableBusStop busRow = rawTimetableRows.get(event.getRowOrdinal());
                if (null != busRow) {
                    // Raw map keys keep the original ordinals, so later column switches still find
                    // each row by the event's own ordinal.
                    busRow.setRowOrdinal(newRowOrdinal);
                    timetableRows.put(newRowOrdinal, busRow);
                    busRow.getEvents().clear();
                    busRow.getEvents().add(event);
                    newRowOrdinal++;
                }
            }
            return true;
        }
        
        return false;
    }
    
    @JsonIgnore
    public void setServiceFromColumn(int columnIndex) {

        if (null != timetableColumns && columnIndex < timetableColumns.size()) {
            final String serviceRef = timetableColumns.get(columnIndex).getServiceRef();
            if (serviceRef != null && services != null) {
                for (Service service : services) {
                    if (service != null && serviceRef.equals(service.getServiceId())) {
                        this.service = service;
                        return;
                    }
                }
            }
        }
    }
    
    /**
     * Only rows in the current timetableRows are cleared; rows added later have their events
     * cleared when they are attached.
     */
    public void clearTimetableRowEvents() {
        if (timetableRows != null) {
            for (TimetableBusStop busRow : timetableRows.values()) {
                busRow.getEvents().clear();
                busRow.setLiveDepartureTime(null);
            }
        }
    }

	public static class TimetableColumn implements Serializable {
		private List<TimetableEvent> events;
		private String serviceRef;
		public String columnId;
		public String KML;
		
		public void setColumnId(String columnId) {
			this.columnId = columnId;
		}
		
		public void setServiceRef(String serviceRef) {
			this.serviceRef = serviceRef;
		}

        public String getKML() {
            return KML;
        }
		
		public List<TimetableEvent> getEvents() {
			return events;
		}

        public String getColumnId() {
            return columnId;
        }
		
		public String getServiceRef() {
			return serviceRef;
		}

		/**
		 * Unwraps the "Event" list; a map without that key leaves events null.
		 */
		public void setEvents(Map<String, List<TimetableEvent>> events) {
			this.events = events.get("Event");
		}

        @JsonProperty("KML")
        public void setKML(String kML) {
            Log.d("KML", "set:"+kML);
            KML = kML;
        }

		/**
		 * ServiceRef is taken only when it is a String; anything else leaves serviceRef unchanged.
		 */
		public void setTrip(Map<String, Object> trip) {
			Object serviceRefObject = trip.get("ServiceRef");
			if (serviceRefObject != null && serviceRefObject instanceof String) {
				serviceRef = (String)trip.get("ServiceRef");
			}
		}
	}
    
}
