/*
 * One scheduled departure in a timetable column: a departure id, the row ordinal that links it to
 * a stop row, and the scheduled date. setScheduledEventTime unwraps the {"value": ...} form of the
 * time and parses it with DateUtils.parseApiDate.
 */
package com.sydera.model.servicetimetable;

import com.sydera.utils.DateUtils;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class TimetableEvent implements Serializable {

	private String departureId;
	private int rowOrdinal;
	private Date scheduledDate;

	public void setDepartureId(String departureId) {
		this.departureId = departureId;
	}

	public void setRowOrdinal(int rowOrdinal) {
		this.rowOrdinal = rowOrdinal;
	}

	public void setScheduledDate(Date value) {
		scheduledDate = value;
	}
	
	public TimetableEvent(){}
	
	public String getDepartureId() {
		return departureId;
	}
	public int getRowOrdinal() {
		return rowOrdinal;
	}
	
	public Date getScheduledDate() {
		return scheduledDate;

	
	}
	
	/**
	 * Only the "value" entry is read; other entries of the wrapper are ignored.
	 */
	public void setScheduledEventTime(Map<String, String> time){
		scheduledDate = DateUtils.parseApiDate(time.get("value"));
	}
}
