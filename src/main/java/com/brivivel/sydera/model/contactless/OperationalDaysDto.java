/*
 * Holds the OperationalDayDto list read from the key "operationalDay".
 * FormFactorOperationalDaysDto nests this wrapper under "operationalDays".
 */
package com.brivivel.sydera.model.contactless;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public final class OperationalDaysDto {

    @JsonProperty("operationalDay")
    private ArrayList<OperationalDayDto> operationalDays;

    public final ArrayList<OperationalDayDto> getOperationalDays() {
        return operationalDays;
    }

    public final void setOperationalDays(ArrayList<OperationalDayDto> operationalDays) {
        this.operationalDays = operationalDays;
    }
}
