/*
 * Holds the live-times answer for one timetabled journey: a cancelled flag and the EstimatedCall
 * list, both inside an EstimatedTimetable. The outer getters read through to it and handle the
 * case where no timetable was received.
 */
package com.sydera.model.livetimes;

import java.util.List;

public class TimetableLiveTimesResponse {
    public EstimatedTimetable estimatedTimetable;

    public void setEstimatedTimetable(EstimatedTimetable estimatedTimetable) {
        this.estimatedTimetable = estimatedTimetable;
    }

    @Override
    public String toString() {
        return "TimetableLiveTimesResponse(estimatedTimetable=" + this.getEstimatedTimetable() + ")";
    }

    public EstimatedTimetable getEstimatedTimetable() {
        return this.estimatedTimetable;
    }

    /**
     * Returns null, not an empty list, when no timetable is present, so callers must check for
     * null.
     */
    public List<EstimatedCall> getEstimatedCalls() {
        return (estimatedTimetable != null) ? estimatedTimetable.getEstimatedCalls() : null;
    }

    /**
     * Reports not cancelled when the timetable is absent.
     */
    public boolean isCancelled() {
        return (estimatedTimetable != null) ? estimatedTimetable.isCancelled() : false;
    }

    public static class EstimatedTimetable {
        public boolean cancelled;
        public List<EstimatedCall> estimatedCalls;

        public void setCancelled(boolean cancelled) {
            this.cancelled = cancelled;
        }

        public void setEstimatedCalls(List<EstimatedCall> estimatedCalls) {
            this.estimatedCalls = estimatedCalls;
        }

        public boolean isCancelled() {
            return this.cancelled;
        }

        public List<EstimatedCall> getEstimatedCalls() {
            return this.estimatedCalls;
        }
    }
}
