/*
 * Maps the ticket duration categories to and from their JSON names, so DayTicket is read and
 * written as "DAY_TICKET" and MultiUse as "MULTI_USE".
 */
package com.sydera.model.tickets;

import com.fasterxml.jackson.annotation.JsonProperty;

public enum DurationCategoryCode {
    @JsonProperty("DAY_TICKET")
    DayTicket,

    @JsonProperty("WEEKLY_TICKET")
    WeeklyTicket,

    @JsonProperty("SINGLE")
    Single,

    @JsonProperty("LONGER_THAN_A_WEEK")
    LongerThanAWeek,

    @JsonProperty("LONGER_THAN_A_MONTH")
    LongerThanAMonth,

    @JsonProperty("MULTI_USE")
    MultiUse
}
